/*
 * Builds the networking stack in this order: a request interceptor, an OkHttp client that combines
 * it with a SessionAuthenticator, a Retrofit instance and the SportAuthApi on top. The shared
 * state is the SportUserToken LiveData. The interceptor only reads it to set the Authorization
 * header, while the authenticator replaces or clears it. The authenticator gets the API through a
 * Provider, and it calls get() only when a refresh runs. Transport failures never reach callers as
 * exceptions; the interceptor turns them into a synthetic JSON response.
 */
package app.network2

import android.accounts.AccountManager
import androidx.lifecycle.MutableLiveData
import sport.api.service.SportAuthApi
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.SportUserToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telbelia.dynamicsapi.exceptions.APIError
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import javax.inject.Provider

class NetworkModule {

    /**
     * The token LiveData is read again on every request, so a token posted later applies to the
     * next calls without rebuilding the client.
     */
    fun provideInterceptor(
        prefs: SharedPrefs,
        userTokenLiveData: MutableLiveData<SportUserToken?>
    ): Interceptor = Interceptor { interceptRequest(prefs, userTokenLiveData, it) }

    /**
     * All three timeouts are 60 seconds. The interceptor runs as an application interceptor, and
     * OkHttp asks the authenticator for a new request when a response demands authentication.
     */
    fun provideOkHttpClient(
        appInterceptor: Interceptor,
        authenticator: SessionAuthenticator
    ): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .connectTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(appInterceptor)
        .authenticator(authenticator)
        .build()

    /**
     * The base URL is Config.sportUrl when that value is non-empty, otherwise
     * BuildConfigApp.BASE_API_URL. It is read once, when this Retrofit is built, so a later change
     * to Config does not affect it.
     */
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(Config.sportUrl.ifEmpty { BuildConfigApp.BASE_API_URL })
        .addConverterFactory(JacksonConverterFactory.create())
        .client(okHttpClient)
        .build()

    fun provideApi(
        retrofit: Retrofit
    ): SportAuthApi = retrofit.create(SportAuthApi::class.java)

    /**
     * Returns a new Boolean LiveData whose starting value is false.
     */
    fun provideUserTokenLiveData(): MutableLiveData<Boolean> =
        MutableLiveData(false)

    /**
     * The arguments are passed straight through. sessionExpiredLiveData and sessionExpired are
     * separate parameters, and the authenticator sets both to true when it clears a session.
     */
    fun provideAuthenticator(
        sportUserTokenLiveData: MutableLiveData<SportUserToken?>,
        sessionExpiredLiveData: MutableLiveData<Boolean>,
        sessionExpired: MutableLiveData<Boolean>,
        accountManager: AccountManager,
        accountService: Provider<SportAuthApi>
    ): SessionAuthenticator = SessionAuthenticator(
        sportUserTokenLiveData,
        sessionExpiredLiveData,
        sessionExpired,
        accountManager,
        accountService
    )

    companion object {

        // Built once, from build constants only: application id, version name and version code.
        private val userAgent: String =
            "okhttp/5.0.0-alpha.3 , app: " + BuildConfigApp.APPLICATION_ID + ", " +
                    "version: " + BuildConfigApp.VERSION_NAME + "(" + BuildConfigApp.VERSION_CODE + ") " +
                    "AndroidApp MobNative"

        private fun interceptRequest(
            prefs: SharedPrefs,
            userTokenLiveData: MutableLiveData<SportUserToken?>,
            chain: Interceptor.Chain
        ): Response {
            // addHeader appends rather than replaces, so a header that the original request
            // already carries ends up with a second value.
            val request = chain.request().newBuilder()
                .addHeader("platform", "android")
                .addHeader("Accept", "application/json").addHeader("Content-type", "application/json")
                .addHeader("Android-Version", BuildConfigApp.VERSION_CODE.toString()).addHeader(
                    "User-Agent",
                    userAgent
                )
                .addHeader(
                    "langId",
                    prefs.languageId.toString()
                )
                .addHeader("Accept-Language", prefs.languageCode)
                .addHeader(
                    "origin",
                    Config.sportOrigin
                )
                .apply {
                    // Authorization is added only when a token is cached and its accessToken is
                    // non-null. The value is tokenType, a space, then the token, for example a
                    // tokenType of Bearer and a token of abc give "Bearer abc".
                    userTokenLiveData.value?.let { token ->
                        token.accessToken?.let {
                            addHeader("Authorization", "${token.tokenType} $it")
                        }
                    }
                }.build()
            // Every Throwable from the rest of the chain is caught here, not only IOException.
            return try {
                chain.proceed(request)
            } catch (th: Throwable) {
                th.printStackTrace()
                val error = th.message.orEmpty()
                // Stays null for cancelled calls, so the fallback response carries the generic message.
                var message: String? = null

                // A failure counts as a cancellation in two cases: its message is exactly
                // Canceled, or it is an IOException whose message contains that word.
                // Cancellations are neither reported nor given a message.
                if (error != "Canceled" && !(th is IOException && th.message?.contains("Canceled") == true)) {
                    message = error
                    // The report carries the request URL and only the class name of the request
                    // body, never its contents.
                    FirebaseCrashlytics.getInstance().recordException(
                        APIError(
                            ": Throwable = $error: code = 6177: url = ${request.url}" +
                                    ": body = ${request.body?.javaClass?.simpleName.orEmpty()}"
                        )
                    )
                }

                // A synthetic error response is returned instead of propagating the failure.
                Response.Builder().code(218).request(request).protocol(Protocol.HTTP_1_1).message(message ?: "Network Error")
                    .body("{ \'error': \'Network Error\' }".toResponseBody("application/json".toMediaType())).build()
            }
        }
    }
}
