/*
 * Adapts LobbyApi to LobbyQueryTwoSource by forwarding the lobby type and id to
 * getCollectionDetails and returning its result.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

internal class LobbyQueryAdapterTwo(
    private val cdRepository: LobbyApi,
) : LobbyQueryTwoSource {

    override suspend fun invoke(
        lobbyType: LobbyType,
        id: Long,
    ) = cdRepository.getCollectionDetails(
        lobbyType,
        id,
    )
}
