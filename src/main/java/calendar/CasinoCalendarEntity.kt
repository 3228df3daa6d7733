package calendar

/**
 * Promotions are typed as Any, so readers must check each element's type.
 */
data class CasinoCalendarEntity(
    val calendarName: String,
    val promotions: List<Any>
)
