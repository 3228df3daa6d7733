package lobby

import com.selvetia.casino.domain.enums.LobbyType
import jackpot2.JackpotWidgetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RelumLobbyRepositoryImpl(
    private val relumRepository: JackpotWidgetRepository
) : LobbyPageSource {

    override fun invoke(
        lobbyId: Long,
        lobbyTypeId: Int,
        lobbyType: LobbyType
    ): Flow<List<*>> = flow {
        // Emits once per collection; the numeric lobbyTypeId goes in as the jackpot set id and
        // the enum as the lobby type.
        emit(
            relumRepository.loadJackpotWidget(
                partnerId = lobbyId,
                setId = lobbyTypeId,
                type = lobbyType
            )
        )
    }
}
