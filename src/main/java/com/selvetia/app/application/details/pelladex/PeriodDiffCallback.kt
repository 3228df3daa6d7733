/*
 * Compares periods for the period list by id, and forces a content change while PeriodAdapter's
 * shared flag is set.
 */
package com.selvetia.app.application.details.pelladex

import androidx.recyclerview.widget.DiffUtil
import pelladex.PellaDexMatchEntity

object PeriodDiffCallback : DiffUtil.ItemCallback<PellaDexMatchEntity>() {

    override fun areItemsTheSame(
        oldItem: PellaDexMatchEntity,
        newItem: PellaDexMatchEntity
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: PellaDexMatchEntity,
        newItem: PellaDexMatchEntity
    ): Boolean {
        // While the flag is set, every matched row counts as changed and rebinds, refreshing its
        // highlight.
        return !PeriodAdapter.isAnimating() && oldItem == newItem
    }

}
