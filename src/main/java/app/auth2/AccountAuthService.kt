/*
 * Implements AuthRepository by choosing one of two login paths from build flags, and by requesting
 * payment tokens. The builder path finds the device account of the app's own type and reads its
 * stored password. It adds the shared user's id and plToken, sends them as a map to the builder
 * login URL and publishes the returned LoginResponse through userTokenLiveData. The native path
 * sends the user's id and plToken with an app key, then replaces the WebView cookies with the
 * response's Set-Cookie headers for the origin URL. Both paths read the current
 * userSharedObservable value at call time, and only the builder path refuses to proceed without a
 * plToken.
 */
package app.auth2

import android.accounts.Account
import android.accounts.AccountManager
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import app.api2.ControlApi
import app.api2.PaymentApi
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.helpers.DeviceUtils
import com.selvetia.data.helpers.loginBuilderUrl
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.player.account.LoginRequest
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.payment.CreatePaymentToken
import com.telbelia.universalapi.data.response.payment.CreatePaymentTokenResponse
import kotlinx.coroutines.flow.StateFlow
import sport.api.service.LoginType
import app.network.api.ConfigService
import app.network.result.Result2 as Result
import retrofit2.Response

class AccountAuthService(
    private val accountManager: AccountManager,
    private val builderService: ConfigService,
    private val userTokenLiveData: MutableLiveData<LoginResponse?>,
    private val customConfigService: ControlApi,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val sharedPrefs: SharedPrefs,
    private val paymentService: PaymentApi,
) : AuthRepository {
    /**
     * IS_BUILDER is checked first, so it wins over IS_NEW_PLAT; when neither login path applies
     * the call returns Success(false) without any network request.
     */
    override suspend fun fetchLoginBuilder(): Result<Boolean> {
        return if (BuildConfigApp.IS_BUILDER) {
            builderLogin()
        } else if (!BuildConfigApp.IS_NEW_PLAT) {
            nativeLogin()
        } else {
            Result.Success(false)
        }
    }

    /**
     * Wraps the two ids in a CreatePaymentToken request and returns only the response's data,
     * which may be null.
     */
    override suspend fun createPaymentToken(deviceType: Int, paymentMethodType: Int): CreatePaymentTokenResponse? {
        val request = CreatePaymentToken(deviceType, paymentMethodType)
        return paymentService.createPaymentToken(request).data
    }

    private suspend fun builderLogin(): Result<Boolean> {
        val account = findAccount()
        if (account != null) {
            val password = accountManager.getPassword(account)
            val token = userSharedObservable.value?.plToken
            // Without a plToken there is no domain to send, so the method falls through to the
            // translated general error.
            if (token != null) {
                // userName is the shared user's id rendered as text, and the request is converted
                // to a mutable map because builderService.login takes a map rather than the
                // request object.
                val request = LoginRequest(
                    userName = "${userSharedObservable.value?.id}",
                    password = password,
                    uniqueId = sharedPrefs.uniqueId,
                    deviceName = DeviceUtils.getDeviceName(),
                    grantType = LoginType.Password.value,
                    port = "8080",
                    domain = token,
                ).toMap().toMutableMap()
                val response = builderService.login(url = loginBuilderUrl(Config.getBuilderUrl()), map = request)
                if (response.isSuccessful) {
                    // LiveData.setValue must run on the main thread, so this suspend function has
                    // to be resumed there.
                    userTokenLiveData.value = response.body()
                }
                return Result.Success(true)
            }
        }
        // Reached when no account of the app's type exists or the user has no plToken.
        return Result.Error(APIError(TranslationsPrefService.general.error))
    }

    private suspend fun nativeLogin(): Result<Boolean> {
        val token = "YOUR_APP_KEY"
        val value = userSharedObservable.value
        // A missing user id is sent as 0 and a missing plToken as null, so this request is made
        // even with no user.
        val response = customConfigService.loginWithAppKey(
            url = Config.originUrl + "login/TgNativeAppLogin",
            clientId = value?.id ?: 0L,
            token = value?.plToken,
            appLoginKey = token,
        )
        if (response.isSuccessful) {
            CookieManager.getInstance().acceptCookie()
            CookieManager.getInstance().setAcceptCookie(true)
            // removeAllCookies is asynchronous; writing the new cookies in its callback keeps the
            // clearing from wiping them, though Success is returned before that callback has
            // necessarily run.
            CookieManager.getInstance().removeAllCookies { setCookies(response) }
            return Result.Success(true)
        }
        return Result.Error(APIError(TranslationsPrefService.general.error))
    }

    private fun setCookies(response: Response<*>) {
        // Every Set-Cookie header value is stored on its own against originUrl; OkHttp matches
        // header names without regard to case.
        response.headers().values("set-cookie").forEach { cookie ->
            CookieManager.getInstance().setCookie(Config.originUrl, cookie)
        }
    }

    private fun findAccount(): Account? {
        // When several accounts of this type exist, only the first returned is used.
        return accountManager.getAccountsByType(BuildConfigApp.APPLICATION_ID).firstOrNull()
    }
}
