/*
 * Tells a list adapter how Tournament items differ: items match by id, and a matched item counts
 * as changed only when its expanded flag or multi-select mode differs.
 */
package app.jalvedor.fragment

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.websocket.data.response.Tournament

class TournamentDiffCallback : DiffUtil.ItemCallback<Tournament>() {

    override fun areItemsTheSame(oldItem: Tournament, newItem: Tournament) =
        oldItem.id == newItem.id

    /**
     * Changes to any other Tournament field are not seen as content changes here.
     */
    override fun areContentsTheSame(oldItem: Tournament, newItem: Tournament) =
        oldItem.isExpandedTournament == newItem.isExpandedTournament &&
                oldItem.multiSelectMode == newItem.multiSelectMode
}
