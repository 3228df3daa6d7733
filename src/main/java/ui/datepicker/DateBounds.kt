package ui.datepicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import app.util4.calendarOf
import app.util4.getYear

/**
 * Lets the picker select only dates from minMillis to maxMillis, both inclusive; a null bound sets
 * no limit on that side.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DateBounds(
    private val minMillis: Long?,
    private val maxMillis: Long?,
) : SelectableDates {

    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        (minMillis == null || utcTimeMillis >= minMillis) && (maxMillis == null || utcTimeMillis <= maxMillis)

    override fun isSelectableYear(year: Int): Boolean =
        (minMillis == null || year >= calendarOf(minMillis).getYear()) &&
            (maxMillis == null || year <= calendarOf(maxMillis).getYear())
}
