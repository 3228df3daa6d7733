/*
 * Pairs a start and an end Calendar into one value.
 */
package daterange

import java.util.Calendar

data class DateRange(
    val from: Calendar,
    val to: Calendar
)
