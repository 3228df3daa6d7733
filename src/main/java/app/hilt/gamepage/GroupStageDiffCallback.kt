/*
 * Tells a list comparison whether two standing groups are the same item, whether their contents
 * match, and which payload marks a change.
 */
package app.hilt.gamepage

import com.selvetia.app.utils.ListDiffCallback
import groupstage.GroupStageStandingGroup

class GroupStageDiffCallback : ListDiffCallback<GroupStageStandingGroup>() {
    /**
     * One object, reused as the payload of every change.
     */
    private val payload = Any()

    private fun isSameItem(oldItem: GroupStageStandingGroup, newItem: GroupStageStandingGroup): Boolean {
        return oldItem == newItem
    }

    override fun areItemsEqual(oldItem: GroupStageStandingGroup, newItem: GroupStageStandingGroup): Boolean = isSameItem(oldItem, newItem)

    /**
     * Content match compares only groupName, so other fields are ignored here.
     */
    override fun areContentsEqual(oldItem: GroupStageStandingGroup, newItem: GroupStageStandingGroup): Boolean {
        return oldItem.groupName == newItem.groupName
    }

    override fun createChangePayload(oldItem: GroupStageStandingGroup, newItem: GroupStageStandingGroup): Any? {
        return payload
    }
}
