package app.feed2

import com.selvetia.app.api.remote.service.suspend.LorveBexService

class LorveBexSource(private val service: LorveBexService) : FavoriteMatchesRepository {

    /**
     * Passes the id to removeFavoriteMatch; the next override adds instead.
     */
    override suspend fun fetchLorveBex(id: Int) = service.removeFavoriteMatch(id)

    override suspend fun fetchLorveBexById(sportId: Int) = service.addFavoriteMatch(sportId)
}
