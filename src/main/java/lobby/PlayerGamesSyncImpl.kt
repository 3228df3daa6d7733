/*
 * Refreshes the player's game lists: on the new platform it fetches favourite and liked games for
 * the lobby, otherwise it reloads lobby products, ignoring gameType.
 */
package lobby

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import app.casino.api.GameRepository
import app.casino.api.LobbyRemoteSource

class PlayerGamesSyncImpl(
    private val cdPlayerGamesRepository: LobbyRemoteSource,
    private val cuPlayerGamesRepository: GameRepository,
) : LobbyMenuLoader {

    override suspend fun invoke(gameType: LobbyType) {
        if (BuildConfigApp.IS_NEW_PLAT) cdPlayerGamesRepository.fetchFavoriteAndLikedGames(gameType) else cuPlayerGamesRepository.refreshLobbyProducts()
    }
}
