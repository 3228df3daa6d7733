/*
 * Builds a LaunchPlayGameRequest for each of four launch variants and sends it to a different
 * GameLaunchApi endpoint, returning the ResponseData as received. Every request carries the same
 * deposit and exit URLs. The variants differ only in the endpoint, the isDemo flag, and whether
 * the third value is the caller's playBonusId or 0L. No method keeps state between calls, so they
 * can be called in any order.
 */
package game.launch

import app.api2.GameLaunchApi
import com.selvetia.data.response.user.UserShared
import com.telbelia.universalapi.data.request.login.LaunchPlayGameRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.login.LaunchGamePlatResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * Each launch reads the user from _userShared at call time, and with no user the token and id go
 * out as null. clientIp is sent as mainDomain in every request.
 */
class GameLauncherImpl(
    private val _service: GameLaunchApi,
    private val _userShared: StateFlow<UserShared?>
) : GameLaunchRepository {

    companion object

    private fun userPlToken(): String? {
        return _userShared.value?.plToken
    }

    private fun userId(): Long? {
        return _userShared.value?.id
    }

    /**
     * Calls launchByKeyGameDemo with isDemo true and 0L in the position where the real and deposit
     * launches put playBonusId.
     */
    override suspend fun launchGameDemo(
        language: String?,
        clientIp: String,
        subPartnerId: String?,
        userToken: String?
    ): ResponseData<LaunchGamePlatResponse> {
        val userId = userId()
        val userPlToken = userPlToken()

        // language may be null and is passed into the request as given.
        return _service.launchByKeyGameDemo(
            LaunchPlayGameRequest(
                language,
                userPlToken,
                0L,
                userId,
                "https://casino_deposit",
                exitURL = "https://casino_exit",
                isDemo = true,
                mainDomain = clientIp
            )
        )
    }

    /**
     * Only this method and launchGameWithDeposit forward playBonusId. This one marks the request
     * isDemo false and calls launchGameRealV1.
     */
    override suspend fun launchGameReal(
        playBonusId: Long,
        language: String?,
        clientIp: String,
        subPartnerId: String?,
        userToken: String?
    ): ResponseData<LaunchGamePlatResponse> {
        val userId = userId()
        val userPlToken = userPlToken()

        return _service.launchGameRealV1(
            LaunchPlayGameRequest(
                language,
                userPlToken,
                playBonusId,
                userId,
                "https://casino_deposit",
                exitURL = "https://casino_exit",
                isDemo = false,
                mainDomain = clientIp
            )
        )
    }

    /**
     * Sends the same request as launchGameDemo except that isDemo is false, and it goes to
     * launchByKeyGameReal instead.
     */
    override suspend fun launchGameFun(
        language: String?,
        clientIp: String,
        subPartnerId: String?,
        userToken: String?
    ): ResponseData<LaunchGamePlatResponse> {
        val userId = userId()
        val userPlToken = userPlToken()

        return _service.launchByKeyGameReal(
            LaunchPlayGameRequest(
                language,
                userPlToken,
                0L,
                userId,
                "https://casino_deposit",
                exitURL = "https://casino_exit",
                isDemo = false,
                mainDomain = clientIp
            )
        )
    }

    /**
     * Sends the same request as launchGameReal except that isDemo is true, and it goes to
     * launchGameDemoV1 instead.
     */
    override suspend fun launchGameWithDeposit(
        playBonusId: Long,
        language: String?,
        clientIp: String,
        subPartnerId: String?,
        userToken: String?
    ): ResponseData<LaunchGamePlatResponse> {
        val userId = userId()
        val userPlToken = userPlToken()

        return _service.launchGameDemoV1(
            LaunchPlayGameRequest(
                language,
                userPlToken,
                playBonusId,
                userId,
                "https://casino_deposit",
                exitURL = "https://casino_exit",
                isDemo = true,
                mainDomain = clientIp
            )
        )
    }
}
