/*
 * Keeps the shared lobby cache in step with the player's favorite and liked games and sends each
 * change to the lobby mobile service. Each change method updates the cache first, then sends a
 * payload of player and game id. It returns true only when the HTTP call succeeds and the body
 * flags success, and the cache change stays even when it returns false. fetchFavoriteAndLikedGames
 * reads the current user's id and loads both lists for one lobby type into the cache.
 */
package app.casino.api

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.request.casino.game.ProductActionPayload
import app.lobby3.LobbyCache
import api2.LobbyApi as LobbyMobileService
import app.user.UserSharedObservable

/**
 * Repository implementation which fetches and caches the user's favorite and
 * liked casino games.
 */
class LobbyFavoritesRepository(
    private val cdLobbyMobileService: LobbyMobileService,
    private val userSharedObservable: UserSharedObservable,
    private val sharedPrefs: SharedPrefs
) : LobbyRemoteSource {

    override suspend fun addFavorite(playerId: Long, gameId: Long): Boolean {
        LobbyCache.addFavorite(gameId)
        val response = cdLobbyMobileService.addFavoriteProduct(
            ProductActionPayload(playerId, gameId)
        )
        // A missing body, as on an error response, makes the result false instead of throwing.
        return response.isSuccessful && response.body()?.isSuccess == true
    }

    override suspend fun removeLike(playerId: Long, gameId: Long): Boolean {
        LobbyCache.clearRemovedAndBlocked(gameId)
        val response = cdLobbyMobileService.dislikeProduct(
            ProductActionPayload(playerId, gameId)
        )
        return response.isSuccessful && response.body()?.isSuccess == true
    }

    override suspend fun addLike(playerId: Long, gameId: Long): Boolean {
        // Liking adds the game through addRemovedAndBlocked, and removeLike takes it out again
        // through clearRemovedAndBlocked, so both work on the same cache set.
        LobbyCache.addRemovedAndBlocked(gameId)
        val response = cdLobbyMobileService.likeProduct(
            ProductActionPayload(playerId, gameId)
        )
        return response.isSuccessful && response.body()?.isSuccess == true
    }

    override suspend fun removeFavorite(playerId: Long, gameId: Long): Boolean {
        LobbyCache.removeFavorite(gameId)
        val response = cdLobbyMobileService.removeFavoriteProduct(
            ProductActionPayload(playerId, gameId)
        )
        return response.isSuccessful && response.body()?.isSuccess == true
    }

    override suspend fun fetchFavoriteAndLikedGames(type: LobbyType) {
        // With no current user, playerId is null, no request is sent, and both cache calls below
        // receive null.
        val playerId = userSharedObservable.value?.id
        val favoriteGames = playerId?.let {
            val response = cdLobbyMobileService.getPlayerLikeFavoriteGames(
                lobbyName = type.id,
                playerId = it,
                lang = sharedPrefs.languageCode,
                isLoggedIn = sharedPrefs.isLoggedIn
            )
            response.body()
        }
        LobbyCache.addAllRemoved(favoriteGames?.likedGames)
        LobbyCache.addAllFavorites(favoriteGames?.favoriteGames)
    }
}
