/*
 * Matches Stake rows between StakeAdapter list versions: they are the same item when their ids or
 * their outrightViewType values match, and content is compared with ==.
 */
package app.ixdalor.ui

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.websocket.data.response.Stake

object StakeDiffCallback : DiffUtil.ItemCallback<Stake>() {
    override fun areItemsTheSame(oldItem: Stake, newItem: Stake): Boolean = oldItem isSameStake newItem

    override fun areContentsTheSame(oldItem: Stake, newItem: Stake): Boolean = oldItem.isEqualStake(newItem)

    private infix fun Stake.isSameStake(newItem: Stake): Boolean =
        id == newItem.id || outrightViewType == newItem.outrightViewType

    private infix fun Stake.isEqualStake(newItem: Stake): Boolean = this == newItem
}
