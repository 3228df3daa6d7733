/*
 * Signs a player in with user name and password in two forms: invoke suspends and returns the
 * player, while login wraps the same work in a cold Flow that runs only when collected. Both build
 * a LoginRequest and pass it to request. request adds the device fields and the password grant,
 * posts the request, stores the token with storeToken and loads the player. A rejected answer
 * surfaces as APIError, thrown from invoke or from the Flow's collection.
 */
package login

import androidx.lifecycle.MutableLiveData
import api2.AccountApi
import auth.CaptchaAuth
import captchamodel.CaptchaData
import com.selvetia.data.helpers.DeviceUtils
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.player.account.LoginRequest
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.GetPlayerDataUseCase
import sport.api.service.LoginType

/**
 * Signs in with user name and password at the platform's token endpoint, then loads the player.
 */
class LoginWithUsernamePasswordUseCase(
    private val accountApi: AccountApi,
    private val sharedPrefs: SharedPrefs,
    private val loginResponse: MutableLiveData<LoginResponse?>,
    private val getPlayerData: GetPlayerDataUseCase,
) {
    /**
     * When captcha is null, every captcha field is null; dormantCode and twoFactorCode are passed
     * on as given.
     */
    suspend operator fun invoke(
        login: String,
        password: String,
        dormantCode: String?,
        twoFactorCode: String?,
        captcha: CaptchaData?,
    ): UserShared = request(
        LoginRequest(
            userName = login, password = password, dormantCode = dormantCode, tfacode = twoFactorCode,
            captcha = captcha?.value, captchaKey = captcha?.key, captchaAction = captcha?.action,
        ),
    )

    // The reCAPTCHA token stands in for the captcha value when the captcha carries none.
    fun login(
        username: String,
        password: String,
        gToken: String,
        captchaAction: String,
        captcha: CaptchaAuth,
    ): Flow<UserShared> = flow {
        // Emits once per collection; a thrown APIError ends the flow with that error instead of
        // emitting.
        emit(
            request(
                LoginRequest(
                    userName = username, password = password, captcha = captcha.captchaValue ?: gToken,
                    captchaKey = captcha.captchaKey, captchaAction = captcha.captchaAction ?: captchaAction,
                ),
            ),
        )
    }

    private suspend fun request(request: LoginRequest): UserShared {
        // copy overwrites uniqueId, deviceName and grantType whatever the caller set, so both
        // entry points send the password grant.
        val fields = request.copy(
            uniqueId = sharedPrefs.uniqueId,
            deviceName = DeviceUtils.getDeviceName(),
            grantType = LoginType.Password.value,
        ).toMap()
        // storeToken throws before the player is loaded when the answer failed.
        accountApi.loginWithCredentials(fields).storeToken(sharedPrefs, loginResponse)
        return getPlayerData()
    }
}
