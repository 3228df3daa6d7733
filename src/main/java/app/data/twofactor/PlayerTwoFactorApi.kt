package app.data.twofactor

import com.telbelia.dynamicsapi.data.response.player.twofactor.TwoFactorSetupCodeResponse

/**
 * The player's two-factor authenticator on the platform back end (CD): its setup key, and
 * turning it on with a code or off with the password.
 */
interface PlayerTwoFactorApi {
    suspend fun generateSetupCode(): TwoFactorSetupCodeResponse

    suspend fun checkTwoFactorState(password: String)

    suspend fun verifyCode(code: String, password: String)
}
