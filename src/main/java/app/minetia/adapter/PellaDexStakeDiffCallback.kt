package app.minetia.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.rest.data.response.dravenor.PellaDexStakesResponse

/**
 * Rows with the same pellaDexId count as one item; full equality decides whether that row is
 * redrawn.
 */
object PellaDexStakeDiffCallback : DiffUtil.ItemCallback<PellaDexStakesResponse>() {

    override fun areItemsTheSame(
        oldItem: PellaDexStakesResponse,
        newItem: PellaDexStakesResponse,
    ): Boolean {
        return oldItem.pellaDexId == newItem.pellaDexId
    }

    override fun areContentsTheSame(
        oldItem: PellaDexStakesResponse,
        newItem: PellaDexStakesResponse,
    ): Boolean {
        return oldItem == newItem
    }
}
