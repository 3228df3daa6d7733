package app.jalvedor.ui3

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem

object StakeDiffCallback : DiffUtil.ItemCallback<JalveDorItem>() {

    /**
     * Rows are matched by stakeId alone, so equal ids count as the same row.
     */
    override fun areItemsTheSame(oldItem: JalveDorItem, newItem: JalveDorItem): Boolean =
        oldItem.stakeId == newItem.stakeId

    // Contents are always treated as changed, so every item is rebound
    override fun areContentsTheSame(oldItem: JalveDorItem, newItem: JalveDorItem): Boolean = false
}
