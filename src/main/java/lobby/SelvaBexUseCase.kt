package lobby

import app.lobby3.LobbyApi
import app.mapper.toBigWinEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.telbelia.dynamicsapi.data.response.selvabex.SelvaBexResponse
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity

class SelvaBexUseCase(
    private val cdLobbyMobileRepository: LobbyApi,
) : LobbyDateWidgetLoader {

    /**
     * MySelvaBex reads recent games, every other widget type new games; only bigWins from that
     * response are mapped, each tagged with lobbyType.
     */
    override suspend fun invoke(
        lobbyType: LobbyType,
        widgetType: WidgetDateType,
    ): List<TopWinningGameEntity> = (if (widgetType == WidgetDateType.MySelvaBex) {
        cdLobbyMobileRepository.getRecentGames(lobbyType, widgetType.purpose)
    } else {
        cdLobbyMobileRepository.getNewGames(lobbyType, widgetType.purpose)
    } as SelvaBexResponse).bigWins.map {
        it.toBigWinEntity(lobbyType)
    }
}
