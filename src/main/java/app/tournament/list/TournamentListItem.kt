/*
 * List rows: either a tournament header with its matches and expand state, or one match row tagged
 * with its tournament's id.
 */
package app.tournament.list

import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament

sealed class TournamentListItem {
    data class TournamentItem(
        val tournament: Tournament,
        val matches: List<Match>?,
        val isExpanded: Boolean,
    ) : TournamentListItem()

    data class MatchItem(val match: Match, val tournamentId: Int) : TournamentListItem()
}
