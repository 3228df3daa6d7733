/*
 * Turns a passkey login request into the signed-in player in two dependent steps.
 */
package passkey

import androidx.lifecycle.MutableLiveData
import api2.AccountApi
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyLoginRequest
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import login.storeToken
import player.GetPlayerDataUseCase

/**
 * Signs in with a passkey assertion, then loads the player.
 */
class LoginWithPasskeyUseCase(
    private val accountApi: AccountApi,
    private val sharedPrefs: SharedPrefs,
    private val loginResponse: MutableLiveData<LoginResponse?>,
    private val getPlayerData: GetPlayerDataUseCase,
) {
    suspend operator fun invoke(request: PasskeyLoginRequest): UserShared {
        // storeToken runs before getPlayerData, so this login's token is saved before the player
        // is loaded. An exception from either call reaches the caller, and no player is returned.
        accountApi.loginWithPasskey(request).storeToken(sharedPrefs, loginResponse)
        return getPlayerData()
    }
}
