/*
 * Builds the app's HTTP stack: an OkHttpClient with 60-second timeouts, no response cache, one
 * application interceptor and a token authenticator, plus factories that turn a Retrofit instance
 * into API proxies. Each request passes through interceptWithAuth, which adds fixed headers, picks
 * an Authorization value and, on a 401, clears the stored token and posts an unauthorized signal.
 * The interceptor and authenticator both work from a LoginResponse LiveData and SharedPrefs token
 * fields. The results of createAuthInterceptor and createNewPlatAuthenticator must be built first
 * and passed into createOkHttpClient.
 */
package app.di4

import android.accounts.AccountManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.auth4.RequestSigner
import app.auth4.TokenAuthenticator
import app.network.body.getTimezoneOffsetHours
import api2.AccountApi
import api2.ArticlesApi
import api2.BannersApi
import api2.BonusesApi
import api2.CampaignApi
import api2.ControlsApi
import api2.GameLaunchApi
import api2.LobbyApi
import api2.MessagesApi
import api2.NotificationApi
import api2.NotificationPreferencesApi
import api2.ZennoRioApi
import api2.ProjectSettingsApi
import api2.PromotionApi
import api2.GarriRioApi
import api2.RulesApi
import api2.SessionsApi
import api2.StoryApi
import api2.SelvaBexApi
import api2.TransactionHistoryApi
import api2.TranslationApi
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.system.SystemVersion
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.services.AccountWalletsService
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import javax.inject.Provider
import okhttp3.ResponseBody.Companion.toResponseBody

class NetworkModule {

	companion object {

		/**
		 * Computed once when the companion object is initialised, from the OS version and the
		 * device manufacturer and brand, so every request sends the same value.
		 */
		private val userAgent: String = "Mozilla/5.0 (Linux; Android ${SystemVersion.getVersionByApi(Build.VERSION.SDK_INT)}; ${Build.MANUFACTURER},${Build.BRAND}" +
			") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36 AndroidApp MobNative"

		/**
		 * Runs once per call as an application interceptor: it rewrites the request with headers
		 * and credentials, forwards it, then reacts to the outcome before handing the response
		 * back.
		 */
		private fun interceptWithAuth(
			retrofitConfig: RetrofitConfig,
			userTokenLiveData: MutableLiveData<LoginResponse?>,
			sharedPrefs: SharedPrefs,
			unauthorizedLiveData: MutableLiveData<Boolean?>,
			chain: Interceptor.Chain,
		): Response {
			val originalRequest: Request = chain.request()
			val requestBuilder: Request.Builder = originalRequest.newBuilder()
			// This is the full URL string, so the guest match below can hit the host, path or
			// query alike.
			val path = originalRequest
				.url
				.toString()
			// addHeader appends rather than replaces, so a header the caller already set, such as
			// Accept, is sent twice.
			requestBuilder
				.addHeader("platform", "android")
				.addHeader("Accept", "application/json")
				.addHeader("Content-type", "application/json")
				.addHeader("Android-Version", "${retrofitConfig.versionCode}")
				.addHeader("deviceType", "2")
				.addHeader("origin", retrofitConfig.referer)
				.addHeader("User-Agent", userAgent)
				.addHeader("TimeZone", getTimezoneOffsetHours())
				.addHeader("Referer", retrofitConfig.referer)
				.addHeader("Accept-Language", retrofitConfig.langCode)
			// Priority of credentials: the guest device endpoint always gets the signed default,
			// even when logged in; otherwise the in-memory token; otherwise the persisted type and
			// token, only when both are non-empty; otherwise no Authorization header.
			if (path.contains("Devices/Guest")) {
				requestBuilder.addHeader("Authorization", RequestSigner.signDefault())
				requestBuilder.addHeader("SourceType", "PushNotificationDevice")
			} else if (userTokenLiveData.getValue() != null) {
				userTokenLiveData.getValue()
					.let { userToken ->
						requestBuilder.addHeader("Authorization", "${userToken?.tokenType} ${userToken?.accessToken}")
					}
			} else if (!sharedPrefs.cdAccessTokenType.isNullOrEmpty() && !sharedPrefs.cdAccessToken.isNullOrEmpty()) {
				requestBuilder.addHeader("Authorization", "${sharedPrefs.cdAccessTokenType} ${sharedPrefs.cdAccessToken}")
			}
			val newRequest: Request = requestBuilder.build()
			val response: Response
			// Only a failed host lookup is caught here; other IO errors propagate to the caller.
			try {
				response = chain.proceed(newRequest)
			} catch (e: UnknownHostException) {
				e.printStackTrace()
				// A failed host lookup is reported as a synthetic 599 response instead of an exception
				return Response.Builder()
					.request(newRequest)
					.protocol(Protocol.HTTP_1_1)
					.code(599)
					.message(e.message ?: "Unable to resolve host")
					.body("".toResponseBody(null))
					.build()
			}
			// OkHttp consults the authenticator inside chain.proceed, so a 401 arrives here only
			// when the authenticator did not retry or its retry also got 401. postValue applies
			// the cleared token later on the main thread, while the prefs are cleared at once; the
			// response is still returned unchanged.
			if (!response.isSuccessful && response.code == 401) {
				userTokenLiveData.postValue(null)
				sharedPrefs.cdAccessTokenType = null
				sharedPrefs.cdAccessToken = null
				unauthorizedLiveData.postValue(true)
			}
			return response
		}

	}

	/**
	 * The interceptor sees each call once before retries and redirects, while the authenticator is
	 * asked for a new request on each 401 challenge.
	 */
	fun createOkHttpClient(
		interceptor: Interceptor,
		httpLoggingInterceptor: HttpLoggingInterceptor,
		newPlatAuthenticator: TokenAuthenticator,
	): OkHttpClient {
		return OkHttpClient
			.Builder()
			.readTimeout(60, TimeUnit.SECONDS)
			.writeTimeout(60, TimeUnit.SECONDS)
			.connectTimeout(60, TimeUnit.SECONDS)
			.addInterceptor(interceptor)
			.authenticator(newPlatAuthenticator)
			.cache(null)
			.build()
	}

	/**
	 * Captures the four dependencies, and the token state is read per request, so a token set
	 * after the client is built is used by the next call.
	 */
	fun createAuthInterceptor(
		retrofitConfig: RetrofitConfig,
		userTokenLiveData: MutableLiveData<LoginResponse?>,
		sharedPrefs: SharedPrefs,
		unauthorizedLiveData: MutableLiveData<Boolean?>,
	): Interceptor =
		Interceptor { chain: Interceptor.Chain ->
			interceptWithAuth(
				retrofitConfig,
				userTokenLiveData,
				sharedPrefs,
				unauthorizedLiveData,
				chain,
			)
		}

	/**
	 * Each provider creates a proxy for one interface; base URL, converters and the client come
	 * from the given Retrofit.
	 */
	fun provideAccountWalletsService(retrofit: Retrofit): AccountWalletsService =
		retrofit.create(AccountWalletsService::class.java)

	fun provideBrandService(retrofit: Retrofit): ArticlesApi =
		retrofit.create(ArticlesApi::class.java)

	fun provideCatalogService(retrofit: Retrofit): RulesApi =
		retrofit.create(RulesApi::class.java)

	fun provideGameService(retrofit: Retrofit): LobbyApi =
		retrofit.create(LobbyApi::class.java)

	fun provideWalletService(retrofit: Retrofit): CampaignApi =
		retrofit.create(CampaignApi::class.java)

	fun provideBonusService(retrofit: Retrofit): NotificationPreferencesApi =
		retrofit.create(NotificationPreferencesApi::class.java)

	fun provideSportService(retrofit: Retrofit): BannersApi =
		retrofit.create(BannersApi::class.java)

	fun provideCasinoService(retrofit: Retrofit): BonusesApi =
		retrofit.create(BonusesApi::class.java)

	fun providePaymentService(retrofit: Retrofit): MessagesApi =
		retrofit.create(MessagesApi::class.java)

	fun provideNotificationService(retrofit: Retrofit): GarriRioApi =
		retrofit.create(GarriRioApi::class.java)

	fun provideRegistrationService(retrofit: Retrofit): ZennoRioApi =
		retrofit.create(ZennoRioApi::class.java)

	fun provideLoginService(retrofit: Retrofit): TransactionHistoryApi =
		retrofit.create(TransactionHistoryApi::class.java)

	fun provideProfileService(retrofit: Retrofit): TranslationApi =
		retrofit.create(TranslationApi::class.java)

	fun provideLimitService(retrofit: Retrofit): StoryApi =
		retrofit.create(StoryApi::class.java)

	/**
	 * Taking a Provider of AccountApi rather than an instance lets the authenticator obtain that
	 * service only when it needs it, instead of when the authenticator is constructed.
	 */
	fun createNewPlatAuthenticator(
		userTokenLiveData: MutableLiveData<LoginResponse?>,
		sessionExpiredLiveData: MutableLiveData<Boolean?>,
		sharedPrefs: SharedPrefs,
		accountManager: AccountManager,
		apiServiceProvider: Provider<AccountApi>,
	): TokenAuthenticator =
		TokenAuthenticator(
			userTokenLiveData,
			sessionExpiredLiveData,
			sharedPrefs,
			accountManager,
			apiServiceProvider,
		)

	fun provideTicketService(retrofit: Retrofit): SessionsApi =
		retrofit.create(SessionsApi::class.java)

	fun provideBrandSettingsService(retrofit: Retrofit): ProjectSettingsApi =
		retrofit.create(ProjectSettingsApi::class.java)

	fun provideStaticContentService(retrofit: Retrofit): GameLaunchApi =
		retrofit.create(GameLaunchApi::class.java)

	fun provideVerificationService(retrofit: Retrofit): NotificationApi =
		retrofit.create(NotificationApi::class.java)

	/**
	 * This AccountApi is the type the authenticator's Provider supplies.
	 */
	fun provideBetService(retrofit: Retrofit): AccountApi =
		retrofit.create(AccountApi::class.java)

	fun provideChatService(retrofit: Retrofit): PromotionApi =
		retrofit.create(PromotionApi::class.java)

	fun provideMessageService(retrofit: Retrofit): SelvaBexApi =
		retrofit.create(SelvaBexApi::class.java)

	fun provideSessionService(retrofit: Retrofit): ControlsApi =
		retrofit.create(ControlsApi::class.java)

}
