/*
 * Implements FavoriteTeamsRepository by forwarding each suspend call straight to AccountApi with
 * the competitor id unchanged; adding and removing teams map to the service's competitor-favorite
 * calls.
 */
package app.feed2

import app.api3.AccountApi

class FeedServiceWrapper(private val service: AccountApi) : FavoriteTeamsRepository {

    override suspend fun addFavoriteTeam(competitorId: Int) = service.addFavoriteCompetitor(competitorId)

    override suspend fun getFavoriteTeams() = service.getFavoriteTeams()

    override suspend fun removeFavoriteTeam(competitorId: Int) = service.removeFavoriteCompetitor(competitorId)

    override suspend fun getFavoriteTeamAllMatches(competitorId: Int) = service.getCompetitorAllMatches(competitorId)
}
