package ui.datepicker

import app.util4.currentCalendar
import com.selvetia.app.ui.components.dialogs.Time
import java.util.Calendar

/**
 * Builds the [Time] values that the time picker starts from and reports.
 */
object TimeHelper {
    fun currentTime(): Time = currentCalendar().let {
        Time(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE), it.get(Calendar.SECOND))
    }

    fun timeOf(hour: Int, minute: Int): Time = Time(hour, minute)
}
