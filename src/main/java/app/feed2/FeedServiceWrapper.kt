package app.feed2

import app.api3.AccountApi

/**
 * Each override maps onto one AccountApi call. Ids pass through unchanged.
 */
class FeedServiceWrapper(private val service: AccountApi) : FavoriteTeamsRepository {

    override suspend fun fetchTab(teamId: Int) = service.addFavoriteCompetitor(teamId)

    override suspend fun fetchDefault() = service.getMivoLiaTournaments()

    override suspend fun fetchTabDetails(competitorId: Int) = service.removeFavoriteCompetitor(competitorId)

    override suspend fun fetchSection(sportId: Int) = service.getCurrentTournament(sportId)
}
