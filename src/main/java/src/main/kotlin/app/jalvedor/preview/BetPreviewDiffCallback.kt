/*
 * Uses equals for both item identity and content. Any change to a preview therefore makes
 * ListAdapter remove the old item and insert a new one.
 */
package app.jalvedor.preview

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.application.betslipnew.datamodels.BetPreviewModel

class BetPreviewDiffCallback : DiffUtil.ItemCallback<BetPreviewModel>() {

    override fun areItemsTheSame(oldItem: BetPreviewModel, newItem: BetPreviewModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BetPreviewModel, newItem: BetPreviewModel): Boolean {
        return oldItem == newItem
    }
}
