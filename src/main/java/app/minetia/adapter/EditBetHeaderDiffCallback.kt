/*
 * Tells the header list's DiffUtil which bet entries match: entries with an equal betDate count as
 * the same row, and full object equality decides whether that row is redrawn.
 */
package app.minetia.adapter

import androidx.recyclerview.widget.DiffUtil
import app.bet.model.BetEntity

object EditBetHeaderDiffCallback : DiffUtil.ItemCallback<BetEntity>() {

    override fun areItemsTheSame(
        oldItem: BetEntity, newItem: BetEntity
    ): Boolean {
        return oldItem.betDate == newItem.betDate
    }

    override fun areContentsTheSame(
        oldItem: BetEntity, newItem: BetEntity
    ): Boolean {
        return oldItem == newItem
    }
}
