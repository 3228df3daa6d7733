/*
 * Holds the group list and nullable flags for the groups screen; the getters below turn each flag
 * into a plain boolean.
 */
package groupstage.group.compose

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.betting2.GroupsButtonState
import groupstage.GroupStageEvent
import groupstage.GroupStageGroup

data class GroupsState(
    val buttonState: GroupsButtonState,
    val data: SnapshotStateList<GroupStageGroup>,
    val predictDisabled: Boolean?,
    val canNotParticipate: Boolean?,
    val notStarted: Boolean?,
    val selectedCountText: String,
    val changedMatch: GroupStageEvent?
) {
    /**
     * Each getter treats null as false, so isPredictEnabled is true only when predictDisabled is
     * exactly false.
     */
    val isPredictEnabled: Boolean
        get() = predictDisabled != null && predictDisabled == false
    val isCanParticipate: Boolean
        get() = canNotParticipate != null && canNotParticipate == false
    val isNotStarted: Boolean
        get() = notStarted != null && notStarted == true
}
