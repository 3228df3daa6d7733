package lobby

import com.selvetia.casino.domain.enums.LobbyType
import jackpot2.JackpotWidgetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RelumLobbyRepositoryImpl(
    private val relumRepository: JackpotWidgetRepository
) : LobbyPageSource {

    override fun observePage(
        lobbyId: Long,
        lobbyTypeId: Int,
        lobbyType: LobbyType
    ): Flow<List<*>> = flow {
        // Emits once per collection; the numeric lobbyTypeId goes to lobbyType and the enum goes
        // to lobby.
        emit(
            relumRepository.getWidgets(
                lobbyId = lobbyId,
                lobbyType = lobbyTypeId,
                lobby = lobbyType
            )
        )
    }
}
