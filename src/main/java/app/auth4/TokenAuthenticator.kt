/*
 * Answers OkHttp authentication challenges by exchanging a refresh token for a new access token
 * and retrying the refused request with the new Authorization header. The refresh token comes from
 * the user in userLiveData, else from the first AccountManager account of the app's type. The old
 * session is cleared before the refresh call. A successful response with a body goes through
 * updateSession into the account, prefs and LiveData, while any other response goes through
 * clearSession and marks the session expired.
 */
package app.auth4

import android.accounts.AccountManager
import androidx.lifecycle.MutableLiveData
import api2.AccountApi
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.helpers.DeviceUtils
import com.selvetia.data.prefs.SharedPrefs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Provider

class TokenAuthenticator(
    private val userLiveData: MutableLiveData<LoginResponse?>,
    private val sessionExpiredLiveData: MutableLiveData<Boolean?>,
    private val sharedPrefs: SharedPrefs,
    private val accountManager: AccountManager,
    private val platPlayerService: Provider<AccountApi>,
) : Authenticator {

    /**
     * Returning null tells OkHttp not to retry, so the caller receives the original failed
     * response.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // A refused token request (a stale refresh token) isn't answered with another refresh of it.
        if (response.request.url.encodedPath.endsWith("/token")) return null
        val userData = userLiveData.value
        val tokenValue = if (userData != null) {
            userData.refreshToken
        } else {
            accountManager.getAccountsByType(BuildConfigApp.APPLICATION_ID).firstOrNull()?.let { account ->
                accountManager.getUserData(account, "user_token_key")
            }
        }

        // Without a refresh token there is nothing to exchange, so the request is given up before
        // any state is cleared.
        if (tokenValue.isNullOrEmpty())
            return null

        // The user and access token are cleared before the exchange, so while it runs the prefs
        // hold no access token.
        userLiveData.postValue(null)
        sharedPrefs.cdAccessTokenType = null
        sharedPrefs.cdAccessToken = null

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(
                APIError(
                    throwable.message
                )
            )
            clearSession()
        }

        // runBlocking holds the OkHttp thread while execute() runs the refresh call synchronously.
        return runBlocking(exceptionHandler) {
            val refreshTokenResponse = platPlayerService.get().refreshToken(
                sharedPrefs.uniqueId,
                DeviceUtils.getDeviceName(),
                tokenValue
            ).execute()

            val body = refreshTokenResponse.body()

            if (refreshTokenResponse.isSuccessful && body != null) {
                updateSession(body)

                response.request
                    .newBuilder()
                    .header("Authorization", "${body.tokenType} ${body.accessToken}")
                    .build()
            } else {
                clearSession()
                null
            }
        }
    }

    private fun updateSession(refreshTokenResponse: LoginResponse) {
        // The refresh token is spent: the stored account keeps the new one for the next start, and
        // the prefs the new access token.
        accountManager.getAccountsByType(BuildConfigApp.APPLICATION_ID).firstOrNull()?.let { account ->
            accountManager.setUserData(account, "user_token_key", refreshTokenResponse.refreshToken)
        }
        sharedPrefs.cdAccessTokenType = refreshTokenResponse.tokenType
        sharedPrefs.cdAccessToken = refreshTokenResponse.accessToken
        // postValue applies later on the main thread, so this may read an earlier value.
        val userData = userLiveData.value ?: return
        userData.updateWithRefresh(refreshTokenResponse)

        // When a user is present, the prefs are rewritten from the merged user object, replacing
        // the values set just above.
        sharedPrefs.cdAccessTokenType = userData.tokenType
        sharedPrefs.cdAccessToken = userData.accessToken

        userLiveData.postValue(userData)
    }


    private fun clearSession() {
        userLiveData.postValue(null)
        sharedPrefs.cdAccessTokenType = null
        sharedPrefs.cdAccessToken = null
        // Besides clearing the tokens, this posts true to observers of sessionExpiredLiveData.
        sessionExpiredLiveData.postValue(true)
    }
}
