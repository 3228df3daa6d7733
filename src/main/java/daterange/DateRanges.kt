/*
 * Builds DateRange values from Calendar pairs or epoch-millisecond bounds, and turns them back
 * into an inclusive LongRange.
 */
package daterange

import app.util4.calendarOf
import java.util.Calendar

object DateRanges {
    fun create(
        fromDate: Calendar,
        toDate: Calendar
    ): DateRange =
        DateRange(
            from = fromDate,
            to = toDate
        )
}

/** The range from this date to [to], keeping both Calendar instances as they are. */
infix fun Calendar.dateRangeTo(to: Calendar): DateRange = DateRanges.create(this, to)

/**
 * The range's first and last values become from and to. An empty range such as 5..1 keeps its
 * reversed bounds.
 */
fun LongRange.toDateRange(): DateRange =
    fromMillis(
        from = first,
        to = last
    )

/**
 * The end is inclusive, matching how toDateRange reads last.
 */
fun DateRange.toMillisRange(): LongRange =
    LongRange(
        start = from.timeInMillis,
        endInclusive = to.timeInMillis
    )

fun fromMillis(
    from: Long,
    to: Long
): DateRange =
    DateRange(
        from = calendarOf(
            millis = from
        ),
        to = calendarOf(
            millis = to
        )
    )
