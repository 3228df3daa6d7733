/*
 * Holds promotion query filters, and every field has a default, so callers set only the values
 * that differ.
 */
package calendar

import com.selvetia.casino.domain.enums.calendar.CalendarWeekDay

data class PromotionFilterParams(
    val categoryId: Long? = null,
    val deviceType: Int = 2,
    val takeCount: Int = 100,
    val page: Int = 0,
    val calendarDay: CalendarWeekDay = CalendarWeekDay.ALL
)
