/*
 * Adds or removes a player's like on a game and returns the Boolean result of the repository that
 * handles it. isCashOut set to true adds the like and false removes it. IS_NEW_PLAT picks the
 * remote source, which also receives the lobby's id, or the legacy game repository, which receives
 * only myPartnerId.
 */
package lobby

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import app.casino.api.GameRepository
import app.casino.api.LobbyRemoteSource

class PlayerGamesRepositoryImpl(
    private val cuPlayerGamesRepository: GameRepository,
    private val cdPlayerGamesRepository: LobbyRemoteSource,
) : LobbyToggleSource {

    override suspend fun getPlayerGames(
        isCashOut: Boolean,
        gameType: LobbyType,
        myPartnerId: Long
    ): Boolean =
        if (BuildConfigApp.IS_NEW_PLAT) fetchNewPlatGames(isCashOut, gameType, myPartnerId) else fetchLegacyGames(isCashOut, myPartnerId)

    /**
     * Passes gameType.id together with myPartnerId to the remote source.
     */
    private suspend fun fetchNewPlatGames(
        isCashOut: Boolean,
        gameType: LobbyType,
        myPartnerId: Long
    ) = if (isCashOut) {
        cdPlayerGamesRepository.addLike(gameType.id, myPartnerId)
    } else {
        cdPlayerGamesRepository.removeLike(gameType.id, myPartnerId)
    }

    /**
     * The legacy path ignores gameType, so the same myPartnerId is liked or unliked whichever
     * lobby is passed.
     */
    private suspend fun fetchLegacyGames(
        isCashOut: Boolean,
        myPartnerId: Long
    ) = if (isCashOut) {
        cuPlayerGamesRepository.likeProduct(myPartnerId)
    } else {
        cuPlayerGamesRepository.unlikeProduct(myPartnerId)
    }
}
