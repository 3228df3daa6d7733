package lobby

import app.lobby3.LobbyApi
import casino.widget.GameListWithTotal
import com.selvetia.casino.domain.enums.LobbyType

/** Loads the games of a lobby together with their count. */
internal class LobbyItemsFetcher(
    private val cdRepository: LobbyApi,
) : LobbyCountLoader {

    override suspend fun invoke(type: LobbyType, id: Long): GameListWithTotal {
        val games = cdRepository.getPlayedGames(type, id) as List<*>
        // The total is the fetched list's size, so it never counts games beyond those returned.
        return GameListWithTotal(games, games.size)
    }
}
