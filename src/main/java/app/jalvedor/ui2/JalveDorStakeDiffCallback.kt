/*
 * Matches items by stakeId alone and detects content changes with equals, so an edited stake is
 * updated in place rather than removed and re-added.
 */
package app.jalvedor.ui2

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem

class JalveDorStakeDiffCallback : DiffUtil.ItemCallback<JalveDorItem>() {
    override fun areItemsTheSame(oldItem: JalveDorItem, newItem: JalveDorItem): Boolean =
        oldItem.stakeId == newItem.stakeId

    override fun areContentsTheSame(oldItem: JalveDorItem, newItem: JalveDorItem): Boolean =
        oldItem == newItem
}
