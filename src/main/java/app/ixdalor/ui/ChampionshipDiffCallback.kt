/*
 * Supplies DiffUtil with the identity and content checks for StakeGroupData rows in
 * OutrightAdapter; identity goes through isSameItem and content through plain == equality.
 */
package app.ixdalor.ui

import androidx.recyclerview.widget.DiffUtil
import app.jalvedor.fragment.StakeGroupData

object ChampionshipDiffCallback : DiffUtil.ItemCallback<StakeGroupData>() {
    override fun areItemsTheSame(oldItem: StakeGroupData, newItem: StakeGroupData): Boolean =
        oldItem isSameItem newItem

    override fun areContentsTheSame(oldItem: StakeGroupData, newItem: StakeGroupData): Boolean =
        oldItem isEqualItem newItem

    /**
     * Returns true when the ids match or when the expanded flags match.
     */
    private infix fun StakeGroupData.isSameItem(newItem: StakeGroupData): Boolean {
        return id == newItem.id || isExpanded == newItem.isExpanded
    }

    private infix fun StakeGroupData.isEqualItem(newItem: StakeGroupData): Boolean = this == newItem
}
