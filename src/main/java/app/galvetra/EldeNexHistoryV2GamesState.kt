/*
 * UI state pairing a bonus id and type with UiState's loading flag and error.
 */
package app.galvetra

import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import state.UiState

data class EldeNexHistoryV2GamesState(

    val bonusId: Long,

    val bonusType: BonusUIType,

    override val showLoading: Boolean = false,

    override val error: String? = null
) : UiState
