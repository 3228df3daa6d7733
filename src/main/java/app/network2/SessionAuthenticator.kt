/*
 * Refreshes an expired session when OkHttp asks for authentication. It finds a refresh token,
 * calls the refresh endpoint synchronously, and then either returns the failed request with the
 * new access token or clears the session. The cached token lives in a LiveData that the request
 * interceptor also reads, so a successful refresh reaches later requests through it. An optional
 * LiveData, set through setInProgress, turns refreshing off while it holds true.
 */
package app.network2

import android.accounts.AccountManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import sport.api.service.SportAuthApi
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.response.user.SportUserToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Provider

class SessionAuthenticator(
    private val userTokenLiveData: MutableLiveData<SportUserToken?>,
    private val sportSessionExpiredLiveData: MutableLiveData<Boolean>,
    private val sessionExpired: MutableLiveData<Boolean>,
    private val accountManager: AccountManager,
    private val accountService: Provider<SportAuthApi>
) : Authenticator {

    /**
     * While this is null there is no gate and authentication always proceeds.
     */
    private var inProgress: LiveData<Boolean>? = null

    fun setInProgress(inProgress: LiveData<Boolean>?) {
        this.inProgress = inProgress
    }

    /**
     * Returning null makes OkHttp stop and hand the 401 response to the caller. Returning a
     * request makes OkHttp send that request instead.
     */
    override fun authenticate(route: Route?, response: Response): Request? {

        if (inProgress?.let { it.value == true } == true) return null

        // Without a cached token the refresh token is read from the stored account.
        val sportRefreshToken = if (userTokenLiveData.value == null) {
            // The application id is used as the account type. Only the first account is read, and
            // having no account ends authentication.
            accountManager.getAccountsByType(BuildConfigApp.APPLICATION_ID).let {
                if (it.isEmpty()) return null
                accountManager.getUserData(
                    it.firstOrNull() ?: return null,
                    "user_token_sport_key"
                )
            }
        } else null

        // The cached token's refresh token wins. The stored account is consulted only when no
        // token is cached.
        val refreshToken =
            userTokenLiveData.value?.refreshToken ?: sportRefreshToken

        if (refreshToken.isNullOrEmpty()) return null

        // runBlocking holds the OkHttp thread until the refresh finishes. The handler given here
        // logs the exception to Crashlytics and clears the session.
        return runBlocking(object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(APIError(exception.message))
                clearSession()
            }
        }) {
            // execute() is a synchronous Retrofit call, so the block never suspends while it waits
            // for the refresh.
            with(accountService.get().sportRefreshToken(Config.getWebApiUT(), refreshToken).execute()) {
                val token = body()

                if (isSuccessful && token != null) {
                    // postValue delivers its value later, so the LiveData may still hold the old
                    // token for a moment. The retried request does not depend on that, because its
                    // header is set directly below.
                    userTokenLiveData.postValue(token)
                    // header() replaces the old Authorization value instead of adding a second
                    // one.
                    return@runBlocking response.request.newBuilder().header(
                        "Authorization",
                        "${token.tokenType} ${token.accessToken}"
                    ).build()
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        APIError(
                            "error_code: ${code()} | message: ${message()} " +
                                    "| 401_error_on_request_url: ${response.request.url}"
                        )
                    )
                }
            }
            // Reached after a failed status or an empty body, so the session is cleared and the
            // null stops any retry.
            clearSession()
            null
        }
    }

    /**
     * Uses postValue, so it can be called from OkHttp's background thread and from the coroutine
     * handler.
     */
    private fun clearSession() {
        userTokenLiveData.postValue(null)
        sportSessionExpiredLiveData.postValue(true)
        sessionExpired.postValue(true)
    }
}
