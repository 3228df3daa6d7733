/*
 * Exposes a provider lookup for a lobby as a cold Flow, choosing the backend by the
 * BuildConfigApp.IS_NEW_PLAT flag. Each collection runs one request and emits one value.
 */
package lobby

import app.lobby3.BigWinApi
import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CasinoLobbyRepository(
    private val casinoRepository: LobbyApi,
    private val universalLobbyRepository: BigWinApi,
) : LobbyFilteredSource {

    override fun invoke(
        lobby: LobbyType,
        providerId: Long?,
        isEnabled: Boolean,
        isVisible: Boolean,
    ): Flow<Any?> {
        return flow {
            // Only one call runs: BigWinApi when IS_NEW_PLAT is false, LobbyApi otherwise. The
            // four arguments pass through unchanged, and the raw result is emitted untyped, even
            // when it is null.
            emit(
                if (!BuildConfigApp.IS_NEW_PLAT)
                    universalLobbyRepository.getBigWinByProvider(
                        lobby,
                        providerId,
                        isEnabled,
                        isVisible,
                    )
                else
                    // basedOnLogo keeps its default, false.
                    casinoRepository.getProviders(
                        lobby,
                        providerId,
                        isEnabled,
                        isVisible,
                        false,
                    )
            )
        }
    }
}
