/*
 * Builds one game-launch entity by choosing between two backends from the IS_NEW_PLAT build flag,
 * then mapping the response with toLaunchGame. queryLobby is the only entry point; on the new
 * platform, loadLaunchGame picks the local call for demo and the remote call for real play. On the
 * old platform, fetchLaunchPlatData chooses between the deposit and real calls. Every path
 * URL-encodes the target url before sending it. A failed response is thrown as APIError to whoever
 * collects the flow, while a successful response with no payload makes the flow finish without
 * emitting.
 */
package lobby

import app.mapper.toLaunchGame
import app.util4.fillPlaceholders
import app.util4.urlDecode
import app.util4.urlEncode
import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.dynamicsapi.data.response.transactionsite.game.LaunchGameResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import game.launch.GameLaunchRepository
import game.launch.GameLaunchService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import java.net.URI

class LaunchGameRepositoryImpl(
    private val _launchGameRepository: GameLaunchService,
    private val _launchPlatGameRepository: GameLaunchRepository,
    private val _retrofitConfig: RetrofitConfig,
) : LobbyQuerySource {

    /**
     * Cold flow: each collection repeats the network request and emits at most one entity.
     */
    override fun queryLobby(url: String, gameId: Long, providerId: Long, isDemo: Boolean): Flow<LaunchGameEntity> = flow {
        // The old platform goes through the universal API, the new one through the dynamics API
        val entity = if (!BuildConfigApp.IS_NEW_PLAT) {
            fetchLaunchPlatData(gameId, providerId, isDemo, url)
        } else {
            loadLaunchGame(gameId, isDemo, url, providerId)
        }

        // A null result comes from a successful response with no body or data, so collectors see
        // an empty flow rather than an error.
        if (entity != null) {
            emit(entity)
        }
    }

    /**
     * Reverses the URL encoding so the mapper receives the readable url on the new-platform paths.
     */
    private fun escapeSegment(segment: String): String {
        return segment.urlDecode()
    }

    private fun encodeUrlParam(value: String): String {
        return value.urlEncode()
    }

    /**
     * Demo launch on the new platform: it calls launchGameLocal and always maps with isDemo =
     * true.
     */
    private suspend fun fetchLaunchGame(gameId: Long, url: String, providerId: Long?): LaunchGameEntity? {
        // Cashier popup on the referer's host; left empty if the referer can't be parsed
        val cashierUrl: String = try {
            val host = URI(_retrofitConfig.referer).host
            "https:%2F%2F{0}%2Fpopup%2Fcashier".fillPlaceholders(host)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // The request carries the encoded url, the main domain, the origin host with logout=true
        // appended, and the cashier URL built above, which may be empty.
        val apiResponse: Response<LaunchGameResponse> = _launchGameRepository.launchGameLocal(
            gameId,
            encodeUrlParam(url),
            _retrofitConfig.getMainDomain(),
            providerId,
            "${Config.originUrlHost}&logout=true",
            cashierUrl
        )
        // A non-success status throws APIError with the error body text, which can be null. A
        // success whose body is null returns null.
        return if (apiResponse.isSuccessful()) {
            val response = apiResponse.body() ?: return null
            response.toLaunchGame(
                providerId,
                escapeSegment(url),
                isDemo = true
            )
        } else {
            throw APIError(apiResponse.errorBody()?.string())
        }
    }

    /**
     * For example, isDemo = false goes to fetchLaunchPlatGame and then to launchGameRemote.
     */
    private suspend fun loadLaunchGame(gameId: Long, isDemo: Boolean, url: String, providerId: Long): LaunchGameEntity? {
        return if (isDemo) {
            fetchLaunchGame(gameId, url, providerId)
        } else {
            fetchLaunchPlatGame(gameId, url, providerId)
        }
    }

    /**
     * Real-money launch on the new platform: it mirrors fetchLaunchGame but calls launchGameRemote
     * and maps with isDemo = false.
     */
    private suspend fun fetchLaunchPlatGame(gameId: Long, url: String, providerId: Long?): LaunchGameEntity? {
        // Cashier popup on the referer's host; left empty if the referer can't be parsed
        val cashierUrl: String = try {
            val host = URI(_retrofitConfig.referer).host
            "https:%2F%2F{0}%2Fpopup%2Fcashier".fillPlaceholders(host)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        val apiResponse: Response<LaunchGameResponse> = _launchGameRepository.launchGameRemote(
            gameId,
            encodeUrlParam(url),
            _retrofitConfig.getMainDomain(),
            providerId,
            "${Config.originUrlHost}&logout=true",
            cashierUrl
        )
        return if (apiResponse.isSuccessful()) {
            val response = apiResponse.body() ?: return null
            response.toLaunchGame(
                providerId,
                escapeSegment(url),
                isDemo = false
            )
        } else {
            throw APIError(apiResponse.errorBody()?.string())
        }
    }

    /**
     * Old-platform path: it sends the origin host where the other paths send the main domain. The
     * cashier template goes out with its {0} placeholder unfilled. The url reaches the mapper as
     * received, without decoding.
     */
    private suspend fun fetchLaunchPlatData(gameId: Long, providerId: Long, isDemo: Boolean, url: String): LaunchGameEntity? {
        val encodedUrl = encodeUrlParam(url)
        val data = if (isDemo) {
            _launchPlatGameRepository.launchGameWithDeposit(
                gameId,
                encodedUrl,
                Config.originUrlHost,
                "${Config.originUrlHost}&logout=true",
                "https:%2F%2F{0}%2Fpopup%2Fcashier"
            )
        } else {
            _launchPlatGameRepository.launchGameReal(
                gameId,
                encodedUrl,
                Config.originUrlHost,
                "${Config.originUrlHost}&logout=true",
                "https:%2F%2F{0}%2Fpopup%2Fcashier"
            )
        }

        // The wrapper reports success itself. Null data yields null, and on failure its error
        // message becomes the APIError.
        if (data.isSuccess()) {
            val launchGamePlat = data.data
            return launchGamePlat?.let { response ->
                response.toLaunchGame(
                    providerId,
                    url,
                    isDemo = isDemo
                )
            }
        } else {
            throw APIError(data.getError())
        }
    }
}
