package casino.calendar

import com.selvetia.casino.domain.enums.calendar.CalendarWeekDay
import sports.tabs.UiState

/**
 * Defaults describe the state before any calendar loads: no id, all days selected.
 */
internal data class CasinoCalendarState(
    val calendarTitle: String = "",
    val calendarId: Long? = null,
    val promotions: List<Promotion> = emptyList(),
    val isLoggedIn: Boolean = false,
    val selectedDay: CalendarWeekDay = CalendarWeekDay.ALL,
    override val showLoading: Boolean = false,
    val error: String? = null,
) : UiState
