/*
 * Turns a game name into a launch entity through two chained repository calls, exposed as a cold
 * flow. searchLobby chooses the path only when the flow is collected. The new-platform build flag
 * throws at once; otherwise useCu selects launchGameByName or launchGameByNameDynamics. Each path
 * normalises the name and launches by name, then passes the returned product id and launch URL to
 * a second launch call. The collector gets either exactly one entity or an APIError that carries
 * the failing response's error.
 */
package lobby

import app.mapper.toLaunchGame
import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.login.LaunchGamePlatResponse
import game.launch.GameLaunchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class GameLauncher(
    private val gameRepository: GameLaunchRepository
) : LobbySearchSource {
    override fun searchLobby(url: String, useCu: Boolean): Flow<LaunchGameEntity> {
        return flow {
            // This check runs inside the flow builder, so the throw reaches the collector on
            // collection, not when searchLobby is called.
            if (BuildConfigApp.IS_NEW_PLAT) {
                throw APIError("Game launch by name works only for Centrivo Universal.")
            } else {
                if (useCu) {
                    launchGameByName(url)
                } else {
                    launchGameByNameDynamics(url)
                }
            }
        }
    }

    private suspend fun FlowCollector<LaunchGameEntity>.launchGameByName(name: String) {
        val gameName = GameNameNormalizer.normalizeGameName(name)

        val redirectUrl = Config.originUrlHost
        val loginUrl = "${Config.originUrlHost}&logout=true"
        val popupRedirectUrl = "https:%2F%2F{0}%2Fpopup%2Fcashier"

        // Step one sends the normalised name, but the raw name is kept for the title built below.
        val responseLaunchByName = gameRepository.launchGameDemo(
            gameName,
            redirectUrl,
            loginUrl,
            popupRedirectUrl
        )

        val responseData = responseLaunchByName.data

        // The code needs both a success flag and non-null data. A success with null data goes to
        // the else branch and throws with getError.
        if (responseLaunchByName.isSuccess() && (responseData != null)) {
            // Step two takes the productId and launchUrl from step one. A null launchUrl is sent
            // as an empty string.
            val responseLaunchByProductId = gameRepository.launchGameWithDeposit(
                responseData.productId,
                responseData.launchUrl.orEmpty(),
                Config.originUrlHost,
                "${Config.originUrlHost}&logout=true",
                popupRedirectUrl
            )

            val responseLaunchByProductIdData = responseLaunchByProductId.data

            if (responseLaunchByProductId.isSuccess() && (responseLaunchByProductIdData != null)) {
                // The title comes from the raw name, not the normalised one, so "Foo-Bar-x"
                // becomes "Foo Bar x", keeping its case and any suffix. gameId is fixed at 0.
                emit(
                    value = responseLaunchByProductIdData.toLaunchGame(
                        gameId = 0L,
                        gameTitle = name.replace("-", " "),
                        isDemo = true,
                    ),
                )
            } else {
                throw APIError(responseLaunchByProductId.getError())
            }
        } else {
            throw APIError(responseLaunchByName.getError())
        }
    }

    /**
     * Same two-step flow as launchGameByName, but on the CC endpoints and with isDemo false.
     */
    private suspend fun FlowCollector<LaunchGameEntity>.launchGameByNameDynamics(name: String) {
        val gameName = GameNameNormalizer.normalizeGameName(name)

        val redirectUrl = Config.originUrlHost
        val loginUrl = "${Config.originUrlHost}&logout=true"
        val popupRedirectUrl = "https:%2F%2F{0}%2Fpopup%2Fcashier"

        val responseLaunchByName = gameRepository.launchGameFun(
            gameName,
            redirectUrl,
            loginUrl,
            popupRedirectUrl
        )

        val responseData = responseLaunchByName.data

        if (responseLaunchByName.isSuccess() && (responseData != null)) {
            val responseLaunchByProductId = gameRepository.launchGameReal(
                responseData.productId,
                responseData.launchUrl.orEmpty(),
                Config.originUrlHost,
                "${Config.originUrlHost}&logout=true",
                popupRedirectUrl
            )

            val responseLaunchByProductIdData = responseLaunchByProductId.data

            if (responseLaunchByProductId.isSuccess() && (responseLaunchByProductIdData != null)) {
                emit(
                    value = responseLaunchByProductIdData.toLaunchGame(
                        gameId = 0L,
                        gameTitle = name.replace("-", " "),
                        isDemo = false,
                    ),
                )
            } else {
                throw APIError(responseLaunchByProductId.getError())
            }
        } else {
            throw APIError(responseLaunchByName.getError())
        }
    }
}
