/*
 * Passes client two-factor actions straight to the client API, wrapping each argument in its
 * request object and returning the API response unchanged. The current user's id is read from the
 * shared state flow at the moment of each call, not at construction, so it follows whatever user
 * is set then.
 */
package app.data.twofactor

import app.api2.ClientApi
import app.util4.orZero
import com.selvetia.data.response.user.UserShared
import com.telbelia.universalapi.data.request.twofactor.TwoFactorEnableRequest
import com.telbelia.universalapi.data.request.twofactor.TwoFactorGenerateCodeRequest
import com.telbelia.universalapi.data.request.twofactor.TwoFactorVerifyCodeRequest
import kotlinx.coroutines.flow.StateFlow

class TwoFactorClientRepository(
    private val platClientService: ClientApi,
    private val userShared: StateFlow<UserShared?>,
) : ClientTwoFactorApi {

    override suspend fun generateKey() =
        platClientService.generate2FASetupCode(TwoFactorGenerateCodeRequest())

    /**
     * With no user or no id, the client id falls back through orZero() instead of failing.
     */
    override suspend fun validateCode(code: String) =
        platClientService.verifyTwoFactorCode(
            TwoFactorVerifyCodeRequest(
                code = code,
                clientId = userShared.value?.id.orZero()
            )
        )

    override suspend fun verifyCode(code: String) =
        platClientService.enable2FAuthenticator(TwoFactorEnableRequest(code))

    /**
     * The call behind this name disables the authenticator, and its response is what callers
     * receive.
     */
    override suspend fun getTwoFactorState() =
        platClientService.disable2FAuthenticator()
}
