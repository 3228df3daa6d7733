/*
 * Decides for the list diff which condition rows are the same item (full data equality) and when
 * their shown content changed (title only), and hands one shared payload object for every change.
 */
package conditions

import com.selvetia.app.utils.ListDiffCallback
import groupstage.ConditionData

class ConditionDiffCallback : ListDiffCallback<ConditionData>() {

    /**
     * Made once per callback, so each changed row is reported with this same non-null object.
     */
    private val changePayload = Any()

    override fun areItemsEqual(oldItem: ConditionData, newItem: ConditionData): Boolean {
        return areItemsSame(oldItem, newItem)
    }

    override fun areContentsEqual(oldItem: ConditionData, newItem: ConditionData): Boolean {
        return areContentsSame(oldItem, newItem)
    }

    override fun createChangePayload(oldItemObj: ConditionData, newItemObj: ConditionData): Any? {
        return getChangePayload(oldItemObj, newItemObj)
    }

    private fun areItemsSame(oldItem: ConditionData, newItem: ConditionData): Boolean {
        return oldItem == newItem
    }

    private fun areContentsSame(oldItem: ConditionData, newItem: ConditionData): Boolean {
        // Two items that differ only outside the title count as unchanged here, so no rebind is
        // asked for them.
        return oldItem.title == newItem.title
    }

    private fun getChangePayload(oldItem: ConditionData, newItem: ConditionData): Any? {
        return changePayload
    }
}
