/*
 * Matches Tournament cards between TournamentAdapter list versions; content equality is plain ==.
 */
package app.ixdalor.ui

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.websocket.data.response.Tournament

object TournamentDiffCallback : DiffUtil.ItemCallback<Tournament>() {
    override fun areItemsTheSame(oldItem: Tournament, newItem: Tournament): Boolean = oldItem isSameTournament newItem

    override fun areContentsTheSame(oldItem: Tournament, newItem: Tournament): Boolean =
        oldItem isEqualTournament newItem

    /**
     * Identity needs id, the expansion flag and multiSelectMode all equal, so a tournament whose
     * flag changed counts as a different item and is removed and inserted rather than changed.
     */
    private infix fun Tournament.isSameTournament(newItem: Tournament): Boolean =
        id == newItem.id && isExpandedTournament == newItem.isExpandedTournament &&
            multiSelectMode == newItem.multiSelectMode

    private infix fun Tournament.isEqualTournament(newItem: Tournament): Boolean = this == newItem
}
