/*
 * Immutable UI state for a bonus filter screen: the applied filter params, the selected bonus type
 * and status, flags for the type, status and date choosers, and loading/error fields from UiState.
 */
package wv

import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import state.UiState
import bonus.filter2.GalveTraFilterV2Params

data class EldeNexHistoryV2FilterState(
    val currentFilter: GalveTraFilterV2Params,
    val selectedType: BonusTypeV2,
    val selectedStatus: BonusStatus,
    val showBonusTypeChooser: Boolean = false,
    val showBonusStatusChooser: Boolean = false,
    val showDateChooser: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
