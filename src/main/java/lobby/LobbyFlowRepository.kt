/*
 * Serves lobby detail as cold Flows. getDetail picks BigWinApi or LobbyApi by IS_NEW_PLAT, while
 * observeDetail always queries LobbyApi search suggestions.
 */
package lobby

import app.home.widgets.LobbyEntity
import app.lobby3.BigWinApi
import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LobbyFlowRepository(
    private val cdLobbyRepository: LobbyApi,
    private val cuLobbyRepository: BigWinApi,
) : LobbyDetailSource {

    override suspend fun getDetail(lobby: LobbyType): Flow<LobbyEntity> {
        return flow {
            val response = if (!BuildConfigApp.IS_NEW_PLAT) {
                cuLobbyRepository.getBigWinHistory(lobby)
            } else {
                cdLobbyRepository.getMenu(lobby)
            }

            // The cast throws if the chosen backend returns anything but a LobbyEntity. The
            // request runs only when the flow is collected, so the error shows up then, not when
            // getDetail is called.
            emit(
                response as LobbyEntity
            )
        }
    }

    override fun observeDetail(lobby: LobbyType): Flow<Any?> =
        flow { emit(cdLobbyRepository.getSearchSuggestions(lobby)) }
}
