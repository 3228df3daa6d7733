/*
 * Returns the lobby config from the injected LobbyApi for the given lobby type, but only on
 * new-platform builds; any other build gets NotSupportByCUException.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp

class CuLobbyRepositoryImpl(
    private val cdRepository: LobbyApi
) : LobbyPreferenceLoader {

    override suspend fun invoke(lobbyType: LobbyType?): Any? {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }
        return cdRepository.getLobbyConfig(lobbyType)
    }
}
