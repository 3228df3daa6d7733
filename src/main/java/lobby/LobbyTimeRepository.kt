/*
 * Fetches the details of one game through LobbyApi.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType

class LobbyTimeRepository(
    private val lobbyRepository: LobbyApi
) : LobbySectionLoader {
    /**
     * The result is cast to BaseGameEntity, so a null or differently typed response throws instead
     * of being returned.
     */
    override suspend fun invoke(type: LobbyType, gameId: Long): BaseGameEntity {
        return lobbyRepository.getGameDetails(
            type,
            gameId
        ) as BaseGameEntity
    }
}
