package app.sport.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Recent searches are plain query texts: two rows are the same item when the texts are equal.
 */
object RecentSearchDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
