package twofactor

import api2.AccountApi
import com.telbelia.dynamicsapi.data.request.player.twofactor.TwoFactorDisableRequest

/** Turns the player's two-factor login off; the back end asks for the player's password. */
class TwoFactorDisableUseCase(private val accountApi: AccountApi) {
    suspend operator fun invoke(password: String) {
        accountApi.disableAuthenticator(TwoFactorDisableRequest(password = password))
    }
}
