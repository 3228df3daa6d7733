/*
 * Builds the OkHttp interceptors, clients and Retrofit service proxies used for the app's HTTP
 * APIs. There are two interceptor paths. The base one only stamps common headers on each request.
 * The auth one also adds signing and user headers, then sends the call through retryRequest, which
 * repeats calls that throw and passes the response to handleResponse. Session loss is reported by
 * posting true to the shared sessionExpiredLiveData and, on HTTP 401, by clearing the userShared
 * state. Some services rebuild the given Retrofit around a different OkHttpClient.
 */
package app.di.providers

import android.accounts.AccountManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.api2.BannerApi
import app.api2.BonusApi
import app.api2.CashbackApi
import app.api2.ClientApi
import app.api2.ClientInboxApi
import app.api2.ConfigurationApi
import app.api2.ControlApi
import app.api2.ZalvovikApi
import app.api2.GameLaunchApi
import app.api2.LeftMenuApi
import app.api2.LobbyApi
import app.api2.NotificationSettingsApi
import app.api2.PartnerApi
import app.api2.PaymentApi
import app.api2.PromotionApi
import app.api2.GarriRioApi
import app.api2.WidgetApi
import app.network.api.BannerService
import app.network.api.ConfigService
import app.network.api.ControlsService
import app.network.api.PromotionService
import app.network.api.RulesService
import app.network.body.getTimezoneOffsetHours
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.system.SystemVersion
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.setCustomKeys
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.dynamicsapi.exceptions.APIError
import hashing.DailyHasher
import hashing.Signer
import api2.PaymentHistoryApi
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own; an instance is needed because the auth interceptor calls its private
 * retry and account-header helpers.
 */
class NetworkModule {

    /**
     * These helpers are called from the interceptor lambdas; being nested in the class, they can
     * reach its private instance methods through the networkModule argument.
     */
    companion object {
        /**
         * Evaluated once when the companion is first loaded, so the Android version and device
         * manufacturer and brand are fixed for the life of the process.
         */
        private val USER_AGENT = "Mozilla/5.0 (Linux; Android ${SystemVersion.getVersionByApi(Build.VERSION.SDK_INT)}; ${Build.MANUFACTURER},${Build.BRAND}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36 AndroidApp MobNative"

        /**
         * Sets Crashlytics custom keys for one failed attempt; retryCount is the zero-based
         * attempt number, and a Throwable with no message is logged as unknown.
         */
        private fun KeyValueBuilder.logRetryDetails(retryCount: Int, e: Throwable) {
            key("retryCount", retryCount)
            key("exception", e.message ?: "unknown")
        }

        /**
         * Adds the common headers and proceeds once, without the retries or session checks of the
         * auth path. addHeader appends, so a header the caller already set is sent twice rather
         * than replaced.
         */
        private fun addBaseHeaders(retrofitConfig: RetrofitConfig, chain: Interceptor.Chain): Response {
            val request: Request = chain.request()

            val requestBuilder = request.newBuilder().apply {
                addHeader("platform", "android")
                addHeader("Accept", "application/json")
                addHeader("Content-type", "application/json")
                addHeader("User-Agent", USER_AGENT)
                addHeader("Accept-Language", retrofitConfig.langCode)
                addHeader("Referer", retrofitConfig.referer)
                addHeader("TimeZone", getTimezoneOffsetHours())
            }

            return chain.proceed(requestBuilder.build())
        }

        /**
         * Builds the signed, user-aware request and hands it to retryRequest instead of calling
         * chain.proceed directly, so every call on the auth client gets retries and session
         * checks.
         */
        private fun addAuthHeaders(
            retrofitConfig: RetrofitConfig,
            userShared: MutableStateFlow<UserShared?>,
            networkModule: NetworkModule,
            accountManager: AccountManager,
            sessionExpiredLiveData: MutableLiveData<Boolean>,
            chain: Interceptor.Chain
        ): Response {
            val request: Request = chain.request()

            val requestBuilder = request.newBuilder().apply {
                addHeader("platform", "android")
                addHeader("Accept", "application/json")
                addHeader("Content-type", "application/json")
                addHeader("Android-Version", retrofitConfig.versionCode.toString())
                addHeader("User-Agent", USER_AGENT)
                addHeader("TimeZone", getTimezoneOffsetHours())
                addHeader("Accept-Language", retrofitConfig.langCode)

                // Authorization headers
                addHeader("Authorization", DailyHasher.dailyHash())
                addHeader("Referer", retrofitConfig.referer)
                addHeader("PartnerId", retrofitConfig.partnerId)
                // A null signature is still sent, as an empty Authorization-ByTimeSpan value;
                // TimeSpan carries the seconds value returned together with that signature.
                val (timestampSeconds, signature) = Signer.timestampedSignature()
                addHeader("Authorization-ByTimeSpan", signature ?: "")
                addHeader("TimeSpan", (timestampSeconds).toString())

                // User-specific headers
                val user = userShared.value
                val token = user?.plToken

                if (user != null && !token.isNullOrBlank()) {
                    addHeader("ClientToken", token)
                    addHeader("ClientId", user.id.toString())
                } else {
                    networkModule.addAccountHeaders(accountManager, this)
                }
            }

            return networkModule.retryRequest(
                chain = chain,
                request = requestBuilder.build(),
                userShared = userShared,
                sessionExpiredLiveData = sessionExpiredLiveData
            )
        }
    }

    /**
     * Looks up accounts of this app's type and sends the first one's stored user_token_key and
     * client_id as ClientToken and ClientId. With no such account, no client headers are added and
     * the request carries only the app-level headers.
     */
    private fun addAccountHeaders(accountManager: AccountManager, builder: Request.Builder) {
        val accounts = accountManager.getAccountsByType(BuildConfigApp.APPLICATION_ID)
        if (accounts.isNotEmpty()) {
            val account = accounts.firstOrNull()
            account?.let { acc ->
                val token = accountManager.getUserData(acc, "user_token_key")
                builder.addHeader("ClientToken", token)

                val clientId = accountManager.getUserData(acc, "client_id")
                builder.addHeader("ClientId", clientId)
            }
        }
    }

    /**
     * Builds a response when every attempt threw, so the caller gets an HTTP result instead of the
     * exception. Example: a null message becomes Network Error, giving status 408 with body {
     * "error": "Network Error" }. JSONObject.quote escapes quotes in the message so the body stays
     * valid JSON.
     */
    private fun buildErrorResponse(request: Request, message: String?): Response {
        val errorMessage = message ?: "Network Error"
        val errorJson = "{ \"error\": ${JSONObject.quote(errorMessage)} }"
        return Response.Builder()
            .code(408)
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .message(errorMessage)
            .body(errorJson.toResponseBody("application/json".toMediaType()))
            .build()
    }

    /**
     * Checks a real response for session expiry without changing what is returned. Only successful
     * statuses are parsed, and only 401 among the failures is acted on; every other status passes
     * through untouched.
     */
    private fun handleResponse(
        response: Response, request: Request, userShared: MutableStateFlow<UserShared?>,
        sessionExpiredLiveData: MutableLiveData<Boolean>,
        retryCount: Int, message: String?,
    ) {
        when {
            response.isSuccessful -> {
                try {
                    // peekBody copies the body without consuming it, so the caller can still read
                    // the full response afterwards.
                    val responseBody = response.peekBody(Long.MAX_VALUE).string()
                    // A body without ResponseCode yields -1, so it is never mistaken for code 6.
                    val responseCode = JSONObject(responseBody).optInt("ResponseCode", -1)

                    // ResponseCode 6 is treated as an expired session.
                    if (responseCode == 6) {
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        val url = response.request.url
                        val token = userShared.value?.plToken
                        val userId = userShared.value?.id

                        val message =
                            "error_code: $responseCode | message: $responseBody | 401_error_on_request_url: $url | cu_token: ${token?.let { "***" }} | user_id: $userId"
                        val apiError = APIError(message)

                        crashlytics.recordException(apiError)
                        // postValue is used because interceptors run on an OkHttp worker thread,
                        // not the main thread.
                        sessionExpiredLiveData.postValue(true)
                    }
                } catch (e: Throwable) {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    val code = response.code
                    val url = request.url
                    val body = request.body
                    val rc = retryCount
                    val err = message
                    crashlytics.recordException(
                        APIError(
                            """
                            RetryCount=$rc | code=$code | url=$url | body=$body | err=$err
                        """.trimIndent()
                        )
                    )
                }
            }

            // Clearing the shared user makes the next request fall back to the AccountManager
            // headers, and the posted flag signals the expired session.
            response.code == 401 -> {
                userShared.value = null
                sessionExpiredLiveData.postValue(true)
            }
        }
    }

    /**
     * Calls the next link up to three times while it throws. Example: two IOExceptions and then a
     * 200 mean three calls and retryCount 2, which reaches handleResponse together with the second
     * exception's message for error reports.
     */
    private fun retryRequest(
        chain: Interceptor.Chain,
        request: Request,
        userShared: MutableStateFlow<UserShared?>,
        sessionExpiredLiveData: MutableLiveData<Boolean>,
    ): Response {
        val maxRetries = 3
        var retryCount = 0
        var lastException: Throwable? = null
        var response: Response? = null

        // Only failed attempts count towards the limit; a 408 response is requested again.
        while (retryCount < maxRetries && (response == null || response.code == 408)) {
            try {
                response = chain.proceed(request)
            } catch (e: Throwable) {
                lastException = e
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCustomKeys { logRetryDetails(retryCount, e) }
                retryCount++
            }
        }

        // A null response here means all three attempts threw; the 408 built below is returned
        // without going through handleResponse.
        if (response == null) {
            return buildErrorResponse(request = request, message = lastException?.message)
        }

        handleResponse(
            response = response,
            request = request,
            userShared = userShared,
            sessionExpiredLiveData = sessionExpiredLiveData,
            retryCount = retryCount,
            message = lastException?.message
        )
        return response
    }

    fun provideUserApi(retrofit: Retrofit): WidgetApi {
        return retrofit.create(WidgetApi::class.java)
    }

    fun provideBannerService(
        retrofit: Retrofit,
        okHttpClient: OkHttpClient
    ): BannerService {
        // Retrofit.newBuilder keeps the base URL and converters of the given instance but swaps in
        // the supplied client, so this service's calls go through that client's interceptors.
        return retrofit.newBuilder()
            .client(okHttpClient).build()
            .create(BannerService::class.java)
    }

    fun provideClientInboxApi(retrofit: Retrofit): ClientInboxApi {
        return retrofit.create(ClientInboxApi::class.java)
    }

    fun provideNotificationSettingsApi(retrofit: Retrofit): NotificationSettingsApi {
        return retrofit.create(NotificationSettingsApi::class.java)
    }

    fun provideConfigurationApi(retrofit: Retrofit): ConfigurationApi {
        return retrofit.create(ConfigurationApi::class.java)
    }

    fun provideZalvovikApi(retrofit: Retrofit): ZalvovikApi {
        return retrofit.create(ZalvovikApi::class.java)
    }

    fun providePaymentHistoryApi(retrofit: Retrofit): PaymentHistoryApi {
        return retrofit.create(PaymentHistoryApi::class.java)
    }

    fun provideBannerApi(retrofit: Retrofit): BannerApi {
        return retrofit.create(BannerApi::class.java)
    }

    fun providePaymentApi(retrofit: Retrofit): PaymentApi {
        return retrofit.create(PaymentApi::class.java)
    }

    fun provideGameLaunchApi(retrofit: Retrofit): GameLaunchApi {
        return retrofit.create(GameLaunchApi::class.java)
    }

    fun provideControlsService(
        retrofit: Retrofit,
        okHttpClient: OkHttpClient
    ): ControlsService {
        return retrofit.newBuilder()
            .client(okHttpClient).build()
            .create(ControlsService::class.java)
    }

    fun provideConfigService(
        retrofit: Retrofit,
        okHttpClient: OkHttpClient
    ): ConfigService {
        return retrofit.newBuilder()
            .client(okHttpClient).build()
            .create(ConfigService::class.java)
    }

    fun provideRulesService(
        retrofit: Retrofit,
        okHttpClient: OkHttpClient
    ): RulesService {
        return retrofit.newBuilder()
            .client(okHttpClient).build()
            .create(RulesService::class.java)
    }

    fun providePromotionService(
        retrofit: Retrofit,
        okHttpClient: OkHttpClient
    ): PromotionService {
        return retrofit.newBuilder()
            .client(okHttpClient).build()
            .create(PromotionService::class.java)
    }

    /**
     * Wraps addBaseHeaders for clients that should carry neither auth headers nor retries.
     */
    fun provideBaseInterceptor(retrofitConfig: RetrofitConfig): Interceptor =
        Interceptor { chain -> addBaseHeaders(retrofitConfig, chain) }

    fun provideHttpClient(
        baseInterceptor: Interceptor,
        interceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Uses only the base interceptor, with 60-second connect, read and write timeouts.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(baseInterceptor)
            .build()
    }

    fun provideBonusApi(retrofit: Retrofit): BonusApi {
        return retrofit.create(BonusApi::class.java)
    }

    fun provideCashbackApi(retrofit: Retrofit): CashbackApi {
        return retrofit.create(CashbackApi::class.java)
    }

    fun provideClientApi(retrofit: Retrofit): ClientApi {
        return retrofit.create(ClientApi::class.java)
    }

    fun provideControlApi(retrofit: Retrofit): ControlApi {
        return retrofit.create(ControlApi::class.java)
    }

    fun provideAuthInterceptor(
        retrofitConfig: RetrofitConfig,
        userShared: MutableStateFlow<UserShared?>,
        accountManager: AccountManager,
        sessionExpiredLiveData: MutableLiveData<Boolean>
    ): Interceptor = Interceptor { chain ->
        addAuthHeaders(
            retrofitConfig = retrofitConfig,
            userShared = userShared,
            networkModule = this@NetworkModule,
            accountManager = accountManager,
            sessionExpiredLiveData = sessionExpiredLiveData,
            chain = chain
        )
    }

    fun provideLeftMenuApi(retrofit: Retrofit): LeftMenuApi {
        return retrofit.create(LeftMenuApi::class.java)
    }

    fun provideOkHttpClient(
        authInterceptor: Interceptor,
        interceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Builds the authenticated client; every call through it goes via addAuthHeaders and so
        // through retryRequest.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .build()
    }

    fun provideLobbyApi(retrofit: Retrofit): LobbyApi {
        return retrofit.create(LobbyApi::class.java)
    }

    fun providePartnerApi(retrofit: Retrofit): PartnerApi {
        return retrofit.create(PartnerApi::class.java)
    }

    fun providePromotionApi(retrofit: Retrofit): PromotionApi {
        return retrofit.create(PromotionApi::class.java)
    }

    fun provideGarriRioApi(retrofit: Retrofit): GarriRioApi {
        return retrofit.create(GarriRioApi::class.java)
    }
}
