package daterange

import app.util4.calendarFromMillis
import java.util.Calendar

/**
 * Keeps the given Calendar instances as they are, without copying them.
 */
infix fun Calendar.create(
    toDate: Calendar
): DateRange =
    DateRange(
        from = this,
        to = toDate
    )

/**
 * The last value is inclusive, so 1000L..2000L gives a range ending at 2000 ms.
 */
fun LongRange.toDateRange(): DateRange =
    fromMillis(
        from = first,
        to = last
    )

/**
 * Both ends are inclusive, so this reverses toDateRange.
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
        from = calendarFromMillis(
            millis = from
        ),
        to = calendarFromMillis(
            millis = to
        )
    )
