package bonus.footer

import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import state.UiState

/**
 * State of the bonus actions: ids of the last activated, cancelled, paused and
 * resumed bonus, the attached bonus, its details, loading flag and error.
 */
data class BonusState(
    val bonusActivatedId: Long = 0L,
    val bonusCancelledId: Long = 0L,
    val bonusPausedId: Long = 0L,
    val bonusResumedId: Long = 0L,
    val attachedBonus: BonusEntity? = null,
    val details: BonusDetailsEntity? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState {

    /**
     * The printed label is CUBonusState, not the class name, so anything matching this text
     * depends on that prefix. The ids default to 0L until set.
     */
    override fun toString(): String =
        "CUBonusState(bonusActivatedId=" + bonusActivatedId + ", bonusCancelledId=" + bonusCancelledId +
            ", bonusPausedId=" + bonusPausedId + ", bonusResumedId=" + bonusResumedId +
            ", attachedBonus=" + attachedBonus + ", details=" + details + ", showLoading=" + showLoading +
            ", error=" + error + ")"
}
