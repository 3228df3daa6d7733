/*
 * Adds or removes a favourite for a player id through one of two repositories. The new-platform
 * build flag picks which one, and that repository's result is returned untyped.
 */
package lobby

import app.casino.api.GameRepository
import app.casino.api.LobbyRemoteSource
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp

class PlayerGamesUseCase(
    private val cuPlayerGamesRepository: GameRepository,
    private val ccPlayerGamesRepository: LobbyRemoteSource,
) : LobbyRefreshSource {
    override suspend fun getPlayerGames(
        primary: Boolean,
        type: LobbyType,
        playerId: Long,
    ): Any {
        if (BuildConfigApp.IS_NEW_PLAT) {
            // primary adds the game to the favourites and false removes it, on either platform.
            val playerGames = if (primary) {
                // On this branch the repository also gets the lobby type's id.
                ccPlayerGamesRepository.addFavorite(type.id, playerId)
            } else {
                ccPlayerGamesRepository.removeFavorite(type.id, playerId)
            }
            return playerGames
        } else {
            // This repository takes only the id, so type is ignored on this branch.
            val playerGames = if (primary) {
                cuPlayerGamesRepository.addFavorite(playerId)
            } else {
                cuPlayerGamesRepository.removeFavorite(playerId)
            }
            return playerGames
        }
    }
}
