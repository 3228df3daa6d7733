/*
 * Emits the first entry of a lobby filter or config list as a cold Flow. It fetches from
 * LobbyRepository when IS_NEW_PLAT is true, and from BigWinApi otherwise.
 */
package lobby

import app.lobby2.LobbyRepository
import app.lobby3.BigWinApi
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GameFilterLobbyRepository(
    private val _gameFilterRepository: LobbyRepository,
    private val _platLobbyRepository: BigWinApi
) : LobbyStatusSource {
    override fun invoke(lobbyType: LobbyType): Flow<Any?> {
        return flow {
            val response = if (BuildConfigApp.IS_NEW_PLAT)
                _gameFilterRepository.getFilterItems(lobbyType)
            else
                _platLobbyRepository.getBigWinConfig(lobbyType)
            // An empty response completes the flow without emitting, so collectors get no value at
            // all. When there are several entries, the rest are dropped.
            if (response.isNotEmpty()) {
                emit(response.first())
            }
        }
    }
}
