package app.data.twofactor

import app.api2.ClientApi
import app.util4.orZero
import com.selvetia.data.response.user.UserShared
import com.telbelia.universalapi.data.request.twofactor.TwoFactorEnableRequest
import com.telbelia.universalapi.data.request.twofactor.TwoFactorGenerateCodeRequest
import com.telbelia.universalapi.data.request.twofactor.TwoFactorVerifyCodeRequest
import kotlinx.coroutines.flow.StateFlow

/**
 * The user is read from userShared only when a request is built, so each call uses the user
 * current at that moment.
 */
class TwoFactorClientRepository(
    private val platClientService: ClientApi,
    private val userShared: StateFlow<UserShared?>,
) : TwoFactorClientApi {

    override suspend fun generateTwoFactorCode() =
        platClientService.generate2FASetupCode(TwoFactorGenerateCodeRequest())

    /**
     * With no user or no id, userId falls back through orZero() instead of failing.
     */
    override suspend fun verifyTwoFactorCode(code: String) =
        platClientService.validate2FASetupCode(
            TwoFactorVerifyCodeRequest(
                code = code,
                userId = userShared.value?.id.orZero()
            )
        )

    override suspend fun enableTwoFactorClient(code: String) =
        platClientService.enable2FAuthenticator(TwoFactorEnableRequest(code))

    override suspend fun getTwoFactorState() =
        platClientService.disable2FAuthenticator()
}
