/*
 * Represents a stake that combines fixed data from the constructor with Compose-observable UI
 * state for selection, the "other" flag and a parent reference. The stake's status decides its
 * outcome, and the init block uses that outcome to seed the "other" flag. After construction,
 * updateOther and updateSelected change the flags. Each of them also writes this instance back
 * into parentStake. Equality, hashing and toString use only the constructor fields, so two stakes
 * with different selection state still compare equal.
 */
package groupstage

import androidx.compose.runtime.mutableStateOf
import app.betting2.BetOutcome
import com.selvetia.app.model.rest.data.response.account.groupstage.enums.GroupStageMatchStatus

class GroupStageStake2(
    val stakeId: Long = 0,
    val gameId: Int = 0,
    private val stakeType: Int = 0,
    val stakeName: String? = null,
    val winningPercentage: Int = 0,
    private val status: GroupStageMatchStatus = GroupStageMatchStatus.Pending,
    val factor: Float = 0f,
) {
    /**
     * Derived again on every read from status, so Won gives Won, Lost gives Lost, and Cancelled,
     * Pending or Return all give Other.
     */
    val outcome: BetOutcome
        get() = status.toOutcome()

    /**
     * Starts as this instance, and updateOther and updateSelected reassign it to this.
     */
    private val parentStake = mutableStateOf(this)
    val parentStakeDependency: GroupStageStake2?
        get() {
            return parentStake.value
        }

    private val selectedState = mutableStateOf(false)
    val isSelected: Boolean
        get() = selectedState.value

    /**
     * Starts as true, but the init block overwrites it at once from the outcome.
     */
    private val otherState = mutableStateOf(true)
    val isOther: Boolean
        get() = otherState.value

    /**
     * Must stay below the state fields, because Kotlin runs property initializers and init blocks
     * in declaration order, and otherState must exist before updateOther writes to it.
     */
    init {
        applyOutcome(outcome)
    }

    fun setSelected(isSelected: Boolean) {
        selectedState.value = isSelected
    }

    fun setOther(isOther: Boolean) {
        otherState.value = isOther
    }

    private fun setParentStake(value: GroupStageStake2) {
        parentStake.value = value
    }

    private fun applyOutcome(outcome: BetOutcome) {
        updateOther(outcome == BetOutcome.Other)
    }

    fun updateOther(isOther: Boolean) {
        setOther(isOther)
        setParentStake(this)
    }

    fun updateSelected(isSelected: Boolean) {
        setSelected(isSelected)
        setParentStake(this)
    }

    /**
     * The when is an expression, so it must be exhaustive; if a new status is added, this stops
     * compiling until it is mapped.
     */
    private fun GroupStageMatchStatus.toOutcome(): BetOutcome {
        return when (this) {
            GroupStageMatchStatus.Lost -> BetOutcome.Lost
            GroupStageMatchStatus.Won -> BetOutcome.Won
            GroupStageMatchStatus.Cancelled, GroupStageMatchStatus.Pending, GroupStageMatchStatus.Return -> BetOutcome.Other
        }
    }

    /**
     * Excludes selectedState, otherState and parentStake, so toggling the UI flags never changes
     * equality or the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupStageStake2) return false

        if (stakeId != other.stakeId) return false
        if (gameId != other.gameId) return false
        if (stakeType != other.stakeType) return false
        if (stakeName != other.stakeName) return false
        if (winningPercentage != other.winningPercentage) return false
        if (status != other.status) return false
        if (factor.compareTo(other.factor) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stakeId.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + stakeType.hashCode()
        result = 31 * result + (stakeName?.hashCode() ?: 0)
        result = 31 * result + winningPercentage.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + factor.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupStageStake(" +
                "stakeId=$stakeId, " +
                "gameId=$gameId, " +
                "stakeType=$stakeType, " +
                "stakeName=$stakeName, " +
                "winningPercentage=$winningPercentage, " +
                "status=$status, " +
                "factor=$factor" +
                ")"
    }
}
