/*
 * Diffs championship groups for ListAdapter; both checks use whole-list equality, so any changed
 * match counts as a different group.
 */
package app.matches

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.websocket.data.response.Match

object ChampionshipDiffCallback : DiffUtil.ItemCallback<List<Match>>() {
    override fun areItemsTheSame(oldItem: List<Match>, newItem: List<Match>): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: List<Match>, newItem: List<Match>): Boolean =
        oldItem == newItem
}
