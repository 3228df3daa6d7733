/*
 * Holds immutable state for a casino promotions calendar screen; defaults give an empty,
 * logged-out view with all weekdays selected.
 */
package casino.calendar

import com.selvetia.casino.domain.enums.calendar.CalendarWeekDay
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import state.UiState

/**
 * Overrides showLoading and error from UiState, defaulting to false and null.
 */
data class CasinoCalendarState(
    val calendarTitle: String = "",
    val calendarId: Long? = null,
    val promotions: List<PromotionEntity> = emptyList(),
    val isLoggedIn: Boolean = false,
    val selectedDay: CalendarWeekDay = CalendarWeekDay.ALL,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
