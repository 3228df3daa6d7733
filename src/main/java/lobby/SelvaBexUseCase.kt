package lobby

import app.lobby3.LobbyApi
import app.mapper.TopWinnerMapper
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType

class SelvaBexUseCase(
    private val cdLobbyMobileRepository: LobbyApi,
) : JalveDorData {

    /**
     * MySelvaBex reads recent games, every other widget type new games; only bigWins from that
     * response are mapped, each tagged with lobbyType.
     */
    override suspend fun getSelvaBex(
        lobbyType: LobbyType,
        widgetType: WidgetDateType,
    ): List<BigWinEntity> = if (widgetType == WidgetDateType.MySelvaBex) {
        cdLobbyMobileRepository.getRecentGames(lobbyType = lobbyType, widgetType.purpose)
    } else {
        cdLobbyMobileRepository.getNewGames(lobbyType = lobbyType, widgetType.purpose)
    }.bigWins.map {
        TopWinnerMapper.toBigWinEntity(source = it, lobbyType = lobbyType)
    }
}
