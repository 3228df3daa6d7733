/*
 * Fetches the prematch sport tree through a socket service and stores it in SportCache in two
 * forms. fetchAndStore first sends the auth message and then the subscription request, and stops
 * with false if either fails. It then fetches the tree, maps each sport with toOrder, stores the
 * full list and passes that list to cacheEvents. cacheEvents walks sport, championship, tournament
 * and match in turn, recording a MatchContext for each match id and building a pruned copy of the
 * tree.
 */
package app.sport

import app.cache.SportCache
import mapper.toOrder
import app.model.MatchContext
import app.model2.ChampionshipEntity
import app.model2.SportEntity
import app.model2.TournamentEntity
import app.command.TreeType
import app.connection.SocketConnectionRepository
import app.service.SocketService
import java.util.ArrayList

class SportSyncRepository(
    private val oblaTixService: SocketService
) : SocketConnectionRepository {
    // Indexes every match by id and keeps only matches of type 1 or 3, dropping emptied branches.
    private fun cacheEvents(sports: List<SportEntity>?) {
        // Keys are match ids from the unfiltered tree, so matches of every type get a context; a
        // repeated id keeps the last context written.
        val matchId = mutableMapOf<Int, MatchContext>()
        val sportsOrder = ArrayList<SportEntity>(sports.orEmpty().size)

        for (sport in sports.orEmpty()) {
            val champOrder = ArrayList<ChampionshipEntity>(sport.championships.orEmpty().size)

            for (champ in sport.championships.orEmpty()) {
                val tournsOrder = ArrayList<TournamentEntity>(champ.tournaments.orEmpty().size)

                for (tourn in champ.tournaments.orEmpty()) {
                    tourn.matches?.forEach { m ->
                        matchId[m.id] = MatchContext(sport, champ, tourn)
                    }

                    val filteredMatches = tourn.matches
                        ?.filter { it.matchType == 1 || it.matchType == 3 }

                    // A tournament whose filtered list is empty or null is dropped; if all its
                    // matches have type 2, none remain, and a championship or sport left empty
                    // this way is dropped as well.
                    tourn.copy(matches = filteredMatches)
                        .takeIf {
                            (it.matches != null && it.matches.isNotEmpty())
                        }
                        ?.also { tournsOrder.add(it) }
                }

                champ.copy(tournaments = tournsOrder)
                    .takeIf { it.tournaments?.isNotEmpty() == true }
                    ?.also { champOrder.add(it) }
            }

            sport
                .copy(championships = champOrder)
                .takeIf { it.championships?.isNotEmpty() == true }
                ?.also { sportsOrder.add(it) }
        }

        SportCache.setMatchContexts(matchId)
        SportCache.setFilteredSports(sportsOrder)
    }

    override suspend fun fetchAndStore(
        authToken: String,
        subscriptionHashId: String,
        sportId: Int,
        language: String
    ): Boolean {
        // A failure in either send returns false before any fetch, so SportCache is left
        // untouched.
        if (!oblaTixService.sendMessage(authToken)) return false
        if (!oblaTixService.sendRequest(subscriptionHashId, sportId, language)) return false

        val sports = oblaTixService.fetchTree(TreeType.Prematch)
        // A null tree still returns true, with no cache writes.
        if (sports != null) {
            val orders =
                sports
                    .map { sport ->
                        sport.toOrder()
                    }
            // The full mapped list is stored as is; cacheEvents then stores the pruned copy and
            // the match index.
            SportCache.setSports(orders)
            cacheEvents(orders)
        }
        return true
    }
}
