package app.feed2

import com.selvetia.app.api.remote.service.suspend.LorveBexService

class LorveBexSource(private val service: LorveBexService) : FavoriteMatchesRepository {

    /**
     * Passes the id to the service's removeFavoriteMatch; the next override adds instead.
     */
    override suspend fun removeFavoriteMatch(matchId: Int) = service.removeFavoriteMatch(matchId)

    override suspend fun addFavoriteMatch(matchId: Int) = service.addFavoriteMatch(matchId)
}
