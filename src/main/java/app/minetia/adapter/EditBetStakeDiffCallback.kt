/*
 * Matches stake rows for DiffUtil by stakeTypeId, so two stakes with that same id count as one
 * item, while full equality decides whether that item's row rebinds.
 */
package app.minetia.adapter

import androidx.recyclerview.widget.DiffUtil
import app.bet.model.BetStakeEntity

object EditBetStakeDiffCallback : DiffUtil.ItemCallback<BetStakeEntity>() {

    override fun areItemsTheSame(
        oldItem: BetStakeEntity, newItem: BetStakeEntity
    ): Boolean {
        return oldItem.stakeTypeId == newItem.stakeTypeId
    }

    override fun areContentsTheSame(
        oldItem: BetStakeEntity, newItem: BetStakeEntity
    ): Boolean {
        return oldItem == newItem
    }
}
