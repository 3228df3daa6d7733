/*
 * Lets DiffUtil match bet items by both stakeId and cardId, so the same stake on another card
 * counts as a different row. Content changes are detected with equals.
 */
package app.jalvedor.ui2

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem

object JalveDorItemDiffCallback : DiffUtil.ItemCallback<JalveDorItem>() {
    override fun areItemsTheSame(
        oldItem: JalveDorItem,
        newItem: JalveDorItem
    ): Boolean = oldItem.stakeId == newItem.stakeId && oldItem.cardId == newItem.cardId

    override fun areContentsTheSame(
        oldItem: JalveDorItem,
        newItem: JalveDorItem
    ): Boolean = oldItem == newItem
}
