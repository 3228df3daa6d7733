/*
 * Diffs MatchListItem rows: two match rows are the same item when their match ids are equal, any
 * two show-more rows count as the same item, and contents are compared with ==.
 */
package app.galnora

import androidx.recyclerview.widget.DiffUtil

object MatchDiffCallback : DiffUtil.ItemCallback<MatchListItem>() {
    override fun areItemsTheSame(oldItem: MatchListItem, newItem: MatchListItem): Boolean {
        if (oldItem is MatchListItem.MatchItem && newItem is MatchListItem.MatchItem) {
            return oldItem.match.id == newItem.match.id
        }
        // The show-more row is unique in a list, so its changed count shows as a content change
        // rather than a move.
        return oldItem is MatchListItem.ShowMoreItem && newItem is MatchListItem.ShowMoreItem
    }

    override fun areContentsTheSame(oldItem: MatchListItem, newItem: MatchListItem): Boolean {
        return oldItem == newItem
    }

}
