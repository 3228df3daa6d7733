/*
 * Decides how DiffUtil matches stake group rows. Two entries are the same item only when they are
 * equal. Their contents count as unchanged when both have the same isExpanded value, so a change
 * in expansion alone makes the row rebind.
 */
package app.jalvedor.fragment

import androidx.recyclerview.widget.DiffUtil

object ExpandableItemDiffCallback : DiffUtil.ItemCallback<StakeGroupData>() {
    override fun areItemsTheSame(oldItem: StakeGroupData, newItem: StakeGroupData): Boolean {
        return areSameItem(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: StakeGroupData, newItem: StakeGroupData): Boolean {
        return areExpansionEqual(oldItem, newItem)
    }

    private fun areExpansionEqual(oldItem: StakeGroupData, newItem: StakeGroupData) =
        oldItem.isExpanded == newItem.isExpanded

    private fun areSameItem(oldItem: StakeGroupData, newItem: StakeGroupData): Boolean {
        return oldItem == newItem
    }
}
