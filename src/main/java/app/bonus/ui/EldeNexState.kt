/*
 * Holds the bonus screen's state as an immutable data class implementing UiState, so each change
 * is made by copying it with new field values.
 */
package app.bonus.ui

import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import state.UiState

/**
 * Every Long field defaults to 0 and both entities default to null.
 */
data class EldeNexState(
    val bonusActivatedId: Long = 0,
    val bonusCancelledId: Long = 0,
    val bonusPausedId: Long = 0,
    val bonusResumedId: Long = 0,
    val isV2Enabled: Boolean = false,
    val attachedBonus: BonusEntity? = null,
    val details: BonusDetailsEntity? = null,
    val isCasinoHistory: Boolean = false,
    val dateFrom: Long = 0,
    val dateTo: Long = 0,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
