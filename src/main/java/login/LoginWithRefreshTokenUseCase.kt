/*
 * Builds a refresh-token request from the device's stored unique id and name and posts it to the
 * account token endpoint. storeToken then saves the returned access token, and the player is
 * loaded only after that. A failed token answer throws APIError from storeToken, so the player is
 * never loaded in that case.
 */
package login

import androidx.lifecycle.MutableLiveData
import api2.AccountApi
import com.selvetia.data.helpers.DeviceUtils
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.player.account.LoginRequest
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import player.GetPlayerDataUseCase
import sport.api.service.LoginType

/**
 * Signs in again with a stored refresh token, then loads the player.
 */
class LoginWithRefreshTokenUseCase(
    private val accountApi: AccountApi,
    private val sharedPrefs: SharedPrefs,
    private val loginResponse: MutableLiveData<LoginResponse?>,
    private val getPlayerData: GetPlayerDataUseCase,
) {
    suspend operator fun invoke(refreshToken: String, userId: String?, grantType: LoginType): UserShared {
        // userId is sent as clientId and may be null. The caller chooses the grant through
        // grantType's value.
        val fields = LoginRequest(
            uniqueId = sharedPrefs.uniqueId,
            deviceName = DeviceUtils.getDeviceName(),
            refreshToken = refreshToken,
            grantType = grantType.value,
            clientId = userId,
        ).toMap()
        accountApi.loginWithCredentials(fields).storeToken(sharedPrefs, loginResponse)
        return getPlayerData()
    }
}
