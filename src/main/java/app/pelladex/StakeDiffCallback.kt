/*
 * DiffUtil item callback that PellaDexStakeAdapter uses to compare old and new Stake lists.
 */
package app.pelladex

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.websocket.data.response.Stake

object StakeDiffCallback : DiffUtil.ItemCallback<Stake>() {

    /**
     * Two stakes count as the same row when their id values are equal. DiffUtil then calls
     * areContentsTheSame to decide whether to rebind that row.
     */
    override fun areItemsTheSame(oldItem: Stake, newItem: Stake): Boolean {
        return isSameId(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: Stake, newItem: Stake): Boolean {
        return isMarketNameChanged(oldItem, newItem)
    }

    private fun isMarketNameChanged(oldItem: Stake, newItem: Stake): Boolean {
        return oldItem.marketName != newItem.marketName
    }

    private fun isSameId(oldItem: Stake, newItem: Stake): Boolean {
        return oldItem.id == newItem.id
    }
}
