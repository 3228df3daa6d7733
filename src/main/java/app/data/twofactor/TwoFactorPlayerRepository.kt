package app.data.twofactor

import api2.AccountApi
import com.telbelia.dynamicsapi.data.request.player.twofactor.TwoFactorDisableRequest
import com.telbelia.dynamicsapi.data.request.player.twofactor.TwoFactorEnableRequest

/**
 * Each call is passed straight to AccountApi. No exception is caught here, so failures reach the
 * caller.
 */
class TwoFactorPlayerRepository(
    private val platPlayerService: AccountApi,
) : PlayerTwoFactorApi {

    override suspend fun getTwoFactorStatus() =
        platPlayerService.generateSetupCode()

    override suspend fun disableTwoFactor(code: String) {
        platPlayerService.disableAuthenticator(
            TwoFactorDisableRequest(
                code = code,
            )
        )
    }

    /**
     * The code is sent as verificationCode next to the secret key.
     */
    override suspend fun enableTwoFactor(secretKey: String, code: String) {
        platPlayerService.enableAuthenticator(
            TwoFactorEnableRequest(
                secretKey = secretKey,
                verificationCode = code,
            )
        )
    }
}
