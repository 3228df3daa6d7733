/*
 * Holds one reminder screen state: a chosen period, two time counters and net-won text, plus the
 * loading and error fields UiState declares.
 */
package app.dalrirel

import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import state.UiState

/**
 * The defaults give a starting state with no period, zero times, empty text, no loading and no
 * error.
 */
data class PlatAlraDorReminderState(
    val currentSelectedPeriod: CUAlraDorPeriod? = null,
    val timeUntilNextDialog: Long = 0L,
    val totalSpentTime: Long = 0L,
    val netWon: String = "",
    override val showLoading: Boolean = false,
    override val error: String? = null
): UiState
