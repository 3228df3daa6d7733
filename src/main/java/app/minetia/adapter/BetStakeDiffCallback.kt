/*
 * Tells ListAdapter how two BetStakeEntity lists line up: two entries count as the same row when
 * their sportId values match, and as unchanged only when they are equal by ==.
 */
package app.minetia.adapter

import androidx.recyclerview.widget.DiffUtil
import app.bet.model.BetStakeEntity

object BetStakeDiffCallback : DiffUtil.ItemCallback<BetStakeEntity>() {
    override fun areItemsTheSame(oldItem: BetStakeEntity, newItem: BetStakeEntity): Boolean =
        hasSameId(oldItem, newItem)

    override fun areContentsTheSame(oldItem: BetStakeEntity, newItem: BetStakeEntity): Boolean =
        isEqualContent(oldItem, newItem)

    private fun hasSameId(betDetail1: BetStakeEntity, betDetail2: BetStakeEntity): Boolean =
        betDetail1.sportId == betDetail2.sportId

    /**
     * == calls BetStakeEntity.equals, so which field changes trigger a rebind depends on how that
     * class defines equality.
     */
    private fun isEqualContent(betDetail1: BetStakeEntity, betDetail2: BetStakeEntity): Boolean =
        betDetail1 == betDetail2
}
