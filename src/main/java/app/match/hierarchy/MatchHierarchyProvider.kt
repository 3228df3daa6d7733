/*
 * Builds a match's breadcrumb list from data held in the shared SocketDataManager singleton. The
 * flow emits once per collection, so each collector triggers fresh lookups.
 */
package app.match.hierarchy

import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.TreeReferences
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Sport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MatchHierarchyProvider : HierarchyObserver {

    // Emits the match's path in the tree: sport, tournament, then the match itself.
    override fun observeHierarchy(match: Match): Flow<List<Any>> = flow {
        val references = matchReferencesOf(match.tournamentId)
        val sport = sportOf(match.id)
        val items = mutableListOf<Any>()
        // A missing sport or tournament is skipped, so the list holds one to three items and the
        // match is always last.
        if (sport != null) items.add(sport)
        val tournament = references?.tournament
        if (tournament != null) items.add(tournament)
        items.add(match)
        emit(items)
    }

    private fun sportOf(matchId: Int): Sport? {
        return SocketDataManager.getInstance().getSportByItemId(matchId)
    }

    private fun matchReferencesOf(tournamentId: String?): TreeReferences? {
        return SocketDataManager.getInstance().getPreMatchReferences(tournamentId)
    }
}
