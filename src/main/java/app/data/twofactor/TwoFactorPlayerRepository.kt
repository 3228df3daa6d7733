/*
 * Passes player two-factor actions to the account API. Disabling and enabling both send the
 * account password with the request, and both methods drop the API result and return Unit.
 */
package app.data.twofactor

import api2.AccountApi
import com.telbelia.dynamicsapi.data.request.player.twofactor.TwoFactorDisableRequest
import com.telbelia.dynamicsapi.data.request.player.twofactor.TwoFactorEnableRequest

class TwoFactorPlayerRepository(
    private val platPlayerService: AccountApi,
) : PlayerTwoFactorApi {

    override suspend fun generateSetupCode() =
        platPlayerService.generateSetupCode()

    /**
     * Despite the name, this sends a disable request carrying only the password.
     */
    override suspend fun checkTwoFactorState(password: String) {
        platPlayerService.disableAuthenticator(
            TwoFactorDisableRequest(
                password = password,
            )
        )
    }

    /**
     * The code is sent next to the password.
     */
    override suspend fun verifyCode(code: String, password: String) {
        platPlayerService.enableAuthenticator(
            TwoFactorEnableRequest(
                code = code,
                password = password,
            )
        )
    }
}
