package app.match.grouping

import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.ListSortUtils
import com.selvetia.app.utils.sort

/**
 * Utility class responsible for grouping, filtering, and organizing Match lists
 * into hierarchical structures (Sports -> Tournaments -> Matches).
 */
internal object MatchGrouping {

    /**
     * Groups a list of matches by their tournament ID and returns a flat list
     * in which each tournament is followed by its matches.
     */
    fun groupMatchesByTournament(data: List<Match>): List<Any> {
        val manager = SocketDataManager.getInstance()
        // Keyed by tournament id, so matches of the same tournament collect under one entry.
        val tournaments = LinkedHashMap<Int, Tournament>()

        // Matches whose tournament is not found in the manager are dropped.
        data.forEach { match ->
            manager.getTournamentByItemId(match.id)?.clone(false)?.let { tournament ->
                val existing = tournaments[tournament.id]
                if (existing == null) {
                    tournament.matches = mutableListOf(match)
                    tournaments[tournament.id] = tournament
                } else {
                    existing.matches?.add(match)
                }
            }
        }

        // The result alternates headers and rows, e.g. T1, m1, m2, T2, m3, after the tournaments
        // are sorted by order.
        val result = ArrayList<Any>()
        tournaments.values.toList().sort().forEach { tournament ->
            result.add(tournament)
            result.addAll(tournament.matches ?: listOf())
        }

        return result
    }

    /**
     * Groups a list of Match items into a sorted list of Sport items.
     */
    @JvmStatic
    fun getSports(data: List<Match?>): List<Sport> {
        val sports = ArrayList<Sport>()
        data.forEach { match ->
            if (match == null) return@forEach
            // The first sport seen for a gId is kept, and later ones with the same gId are
            // skipped. A null sport is never added.
            SocketDataManager.getInstance().getSportByItemId(match.id).let { sport ->
                if (!containsGId(sports, sport) && sport != null) {
                    sports.add(sport)
                }
            }
        }

        return ListSortUtils.sortByOrderAndName(sports)
    }

    /**
     * Groups a list of Match items into a list of Tournament items.
     *
     * @param data The list of raw match data.
     * @return A list of unique [Tournament] objects.
     */
    @JvmStatic
    fun getTournaments(data: List<Match?>): List<Tournament> {
        // The order follows first appearance in data, and unlike getSports the result is not
        // sorted.
        val tournaments = ArrayList<Tournament>()
        data.forEach { match ->
            if (match == null) return@forEach
            SocketDataManager.getInstance().getTournamentByItemId(match.id)?.let { tournament ->
                if (!containsGId(tournaments, tournament)) {
                    tournaments.add(tournament)
                }
            }
        }
        return tournaments
    }

    /**
     * Filters matches belonging to a specific tournament and returns them sorted by order/name.
     */
    @JvmStatic
    fun filterMatchesByTournament(data: List<Match?>, tournament: Tournament): List<Match> {
        // Compares the match's tournament id with the tournament's gId. Matches with a null
        // tournament id never pass.
        return data
            .filterNotNull()
            .filter { it.getTournamentId() != null && it.getTournamentId() == tournament.gId }
            .let { ListSortUtils.sortByOrderAndName(it) }
    }

    /**
     * Returns a simple list of all unique tournaments for matches in the provided list.
     * (Note: Currently identical logic to getTournaments).
     */
    @JvmStatic
    fun getTournamentsList(data: List<Match?>): List<Tournament> {
        val tournaments = ArrayList<Tournament>()
        data.forEach { match ->
            if (match == null) return@forEach
            SocketDataManager.getInstance().getTournamentByItemId(match.id)?.let { tournament ->
                if (!containsGId(tournaments, tournament)) {
                    tournaments.add(tournament)
                }
            }
        }

        return tournaments
    }

    //region Utility Checker
    /**
     * Checks if a list contains an item with the same global ID (gId).
     * This prevents duplicates when grouping sports or tournaments.
     */
    private fun containsGId(list: List<BaseData?>?, data: BaseData?): Boolean {
        // An empty or null list cannot hold a duplicate, so the first item is always added.
        if (data == null || list.isNullOrEmpty()) return false
        // A null gId never counts as a match, so every item without a gId is added.
        return list.any { it != null && it.gId != null && it.gId == data.gId }
    }

    //endregion
}
