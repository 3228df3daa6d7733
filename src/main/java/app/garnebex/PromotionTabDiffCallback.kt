/*
 * DiffUtil callback for promotion lists: rows are matched by rId, and a matched row is rebound
 * only when equals on the two PromotionData values reports a difference.
 */
package app.garnebex

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.promotions.PromotionData

object PromotionTabDiffCallback : DiffUtil.ItemCallback<PromotionData>() {
    override fun areItemsTheSame(
        oldItem: PromotionData,
        newItem: PromotionData
    ): Boolean = oldItem.rId == newItem.rId

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: PromotionData,
        newItem: PromotionData
    ): Boolean = oldItem == newItem
}
