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
        // New platform reads the CC source, which also takes the lobby type id.
        if (BuildConfigApp.IS_NEW_PLAT) {
            // primary picks the primary or secondary list on either platform.
            val playerGames = if (primary) {
                ccPlayerGamesRepository.fetchPlayerGamesPrimary(type.id, playerId)
            } else {
                ccPlayerGamesRepository.fetchPlayerGamesSecondary(type.id, playerId)
            }
            return playerGames
        } else {
            val playerGames = if (primary) {
                cuPlayerGamesRepository.fetchPlayerGamesPrimary(playerId)
            } else {
                cuPlayerGamesRepository.fetchPlayerGamesSecondary(playerId)
            }
            return playerGames
        }
    }
}
