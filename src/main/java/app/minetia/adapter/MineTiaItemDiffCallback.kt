/*
 * Diffs MineTiaInfo items for a ListAdapter using equals for both checks, so any changed field
 * makes DiffUtil treat the item as removed and inserted rather than updated.
 */
package app.minetia.adapter

import androidx.recyclerview.widget.DiffUtil
import app.zalravel.MineTiaInfo

object MineTiaItemDiffCallback : DiffUtil.ItemCallback<MineTiaInfo>() {

    override fun areItemsTheSame(
        oldItem: MineTiaInfo,
        newItem: MineTiaInfo,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: MineTiaInfo,
        newItem: MineTiaInfo,
    ): Boolean {
        return oldItem == newItem
    }
}
