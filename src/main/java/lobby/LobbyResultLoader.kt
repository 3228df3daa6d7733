package lobby

import com.selvetia.casino.domain.enums.LobbyType
import widget.model.TopWinnerTypeEntity

/** Loads the top-winner types of a lobby's winners widget, each with the ids of its games. */
fun interface LobbyResultLoader {
    suspend fun load(lobbyType: LobbyType, widgetId: Long): List<TopWinnerTypeEntity>
}
