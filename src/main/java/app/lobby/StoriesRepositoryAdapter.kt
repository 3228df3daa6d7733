/*
 * Adapts the stories repository to LobbyFetcher, passing the lobby through and using the game id
 * as the story lookup id.
 */
package app.lobby

import app.banner.StoriesRepository
import com.selvetia.casino.domain.enums.LobbyType

class StoriesRepositoryAdapter(
    private val storiesRepository: StoriesRepository,
) : LobbyFetcher {
    override suspend fun fetchLobby(
        lobby: LobbyType,
        gameId: Long,
    ) = storiesRepository.fetchStories(
        lobby = lobby,
        id = gameId,
    )
}
