/*
 * Signs a player in and launches games through one of two backends, picked by build flags. With
 * IS_NEW_PLAT set, logins go to AccountApi as a map built from a LoginRequest; on success the raw
 * LoginResponse is posted to loginResponseLiveData and its token is stored in SharedPrefs.
 * Otherwise logins go to ClientApi or ZalvovikApi, and the mapped UserShared is emitted on
 * userSharedObservable. Game launch splits the same way, between PlatGameApi and GameLaunchApi.
 * Failures come back as Result2.Error wrapping an APIError rather than being thrown.
 */
package player.login

import ag0.b0_2
import androidx.lifecycle.MutableLiveData
import app.api2.ClientApi
import app.api2.ZalvovikApi
import app.api2.GameLaunchApi
import app.mapper.cuToUserShared
import app.mapper.cuToUserSharedSerbian
import app.network.result.Result2
import api2.AccountApi
import app.platapi.PlatGameApi
import app.util4.intOrZero
import auth.CaptchaAuth
import com.selvetia.data.appflyer.AppFlyer
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.helpers.DeviceUtils
import com.selvetia.data.helpers.itsMeRedirectUri
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.AlterFirstLoginForSerbian
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import com.fasterxml.jackson.databind.ObjectMapper
import com.telbelia.dynamicsapi.data.request.player.account.LoginRequest
import com.telbelia.dynamicsapi.data.request.transactionsite.game.LaunchGameRequest
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.login.LaunchGamePayload
import com.telbelia.universalapi.data.request.login.UserDataPayloadPartner
import com.telbelia.universalapi.data.request.login.UserDataPayloadWithRefresh
import sport.api.service.LoginType

class LoginRepository(
    private val newPlatPlayerService: AccountApi,
    private val platClientService: ClientApi,
    private val productPlatService: GameLaunchApi,
    private val zalvovikService: ZalvovikApi,
    private val sharedPrefs: SharedPrefs,
    private val loginResponseLiveData: MutableLiveData<LoginResponse?>,
    private val platGameService: PlatGameApi,
    private val userSharedObservable: b0_2<UserShared?>,
) : LoginDataSource {

    /**
     * Both flags are copied when the instance is built, so every call on one instance takes the
     * same branch.
     */
    private val isNewPlat = BuildConfigApp.IS_NEW_PLAT
    private val isTwoStepLogin = BuildConfigApp.TWO_STEP_LOGIN

    /**
     * The returned UserShared carries only id 0 and the request's userName, or "" when that is
     * null. The full response reaches observers only through loginResponseLiveData.
     */
    private suspend fun loginWithRequest(loginRequestRequest: LoginRequest): Result2<UserShared> {
        val response = newPlatPlayerService.loginWithCredentials(loginRequestRequest.toMap().toMutableMap())
        val body = response.body()
        return if (response.isSuccessful) {
            // postValue lets this run off the main thread. A successful response with a null body
            // is still posted, and both token prefs are then set to null.
            loginResponseLiveData.postValue(body)
            sharedPrefs.cdAccessTokenType = body?.tokenType
            sharedPrefs.cdAccessToken = body?.accessToken
            Result2.Success(UserShared(0L, userName = loginRequestRequest.userName ?: ""))
        } else {
            val apiError = APIError(response.errorBody()?.string(), response.code())
            // On code 10006 or 2180 the user is logged out with the flag true before the error is
            // returned; every other code only returns the error.
            if (apiError.errorCode in listOf(INVALID_ACCESS_TOKEN_EXCEPTION, THIRD_PARTY_API_ERROR)) {
                UserState.logoutUser(true)
            }
            Result2.Error(apiError)
        }
    }

    private suspend fun loginPartner(loginRequest: UserDataPayloadPartner): Result2<UserShared> {
        val response = platClientService.login(loginRequest)

        var authDataSerbian: AlterFirstLoginForSerbian? = null
        // The alternative login is parsed from the data alone, before success is checked. Any type
        // other than 1 leaves authDataSerbian null for the mapper.
        if (response.data?.alternativeLoginType == 1)
            authDataSerbian = parseAlternativeLogin(response.data?.alternativeLogin ?: "")

        return if (response.isSuccess && response.data != null) {
            val userShared = response.data?.cuToUserSharedSerbian(authDataSerbian)
            // Emitting before returning lets observers see the user by the time the caller
            // receives Success.
            userSharedObservable.emit(userShared)
            Result2.Success(userShared!!)
        } else Result2.Error(APIError(response.error, response.responseCode))
    }
    /**
     * Works like loginPartner but maps with cuToUserShared and ignores any alternative-login data.
     */
    private suspend fun loginZalvovik(loginRequest: UserDataPayloadPartner): Result2<UserShared>{
        val response = zalvovikService.loginClient(loginRequest)

        return if (response.isSuccess && response.data != null) {
            val userShared = response.data?.cuToUserShared()
            userSharedObservable.emit(userShared)
            Result2.Success(userShared!!)

        } else Result2.Error(APIError(response.error, response.responseCode))
    }

    /**
     * Every parse failure becomes null, including the "" that a missing value turns into, because
     * Throwable is caught. A new ObjectMapper is built on each call.
     */
    private fun parseAlternativeLogin(input: String?): AlterFirstLoginForSerbian? {
        return try {
            ObjectMapper().readValue(
                input ?: "",
                AlterFirstLoginForSerbian::class.java
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Sends a default LaunchGameRequest as a query map. A null body or a non-2xx status gives an
     * error carrying the error body and the HTTP code.
     */
    private suspend fun launchGame(): Result2<String> {
        val request = LaunchGameRequest().toMap()
        val data = platGameService.launchGameByQuery(request)
        val response = data.body()

        return if (response == null || !data.isSuccessful)
            Result2.Error(APIError(data.errorBody()?.string(), data.code().intOrZero()))
        else {
            // The AppsFlyer sync is awaited before the token is returned, but it swallows its own
            // failures, so it never changes the result.
            syncAppsFlyerId()
            Result2.Success(response.productToken)
        }
    }

    /**
     * Wraps the payload string and userId into one LaunchGamePayload. Success needs both isSuccess
     * and non-null data.
     */
    private suspend fun requestProductToken(
        launchGamePayload: String,
        userId: Long
    ): Result2<String> {
        val response = productPlatService.launchGameReal(
            LaunchGamePayload(
                launchGamePayload,
                userId
            )
        )

        val data = response.data
        return if (response.isSuccess && data != null)
            Result2.Success(data.productToken)
        else Result2.Error(APIError(response.error, response.responseCode))
    }

    /**
     * Token login sends the access token and user name. Its error carries no response code, unlike
     * the other legacy calls.
     */
    private suspend fun refreshUserData(
        userName: String,
        accessToken: String
    ): Result2<UserShared> {
        val loginRequest = UserDataPayloadWithRefresh(accessToken, userName)
        val response = platClientService.tokenLogin(loginRequest)

        return if (response.isSuccess && response.data != null) {
            val userShared = response.data?.cuToUserShared()
            userSharedObservable.emit(userShared)
            Result2.Success(userShared!!)
        } else Result2.Error(APIError(response.error))
    }

    private suspend fun syncAppsFlyerId() {
        try {
            // Nothing is sent when APPS_FLYER_DEV is empty. Any exception, from the id lookup or
            // the request, is dropped.
            if (BuildConfigApp.APPS_FLYER_DEV.isNotEmpty()) {
                val body = mapOf("AppsflyerId" to AppFlyer.getAppsFlyerId())
                newPlatPlayerService.sendAppsflyerData(body)
            }
        } catch (_: Exception) {
        }
    }

    override suspend fun launchGame(
        launchGamePayload: String,
        userId: Long
    ): Result2<String> {
        // launchGamePayload and userId are used only on the legacy path; the new-platform launch
        // ignores both.
        return if (isNewPlat) launchGame() else requestProductToken(launchGamePayload, userId)
    }

    override suspend fun loginWithPassword(
        userName: String,
        password: String,
        purpose: String,
        otpCode: String,
        captcha: CaptchaAuth?
    ): Result2<UserShared> {
        // Captcha fields are cross-mapped: captchaValue goes to captchaKey, captchaKey to
        // tokenKeyV3 and captchaAction to actionV3. A null captcha leaves all three null.
        return if (isNewPlat) {
            loginWithRequest(
                LoginRequest(
                    userName = userName,
                    password = password,
                    partnerId = sharedPrefs.uniqueId,
                    deviceName = DeviceUtils.getDeviceName(),
                    loginType = LoginType.Password.value,
                    purpose = purpose,
                    url = "8080",
                    otpCode = otpCode,
                    captchaKey = captcha?.captchaValue,
                    tokenKeyV3 = captcha?.captchaKey,
                    actionV3 = captcha?.captchaAction
                )
            )
        } else {
            // On the legacy path the partner id comes from the origin URL host, while the stored
            // uniqueId is sent separately.
            val request = UserDataPayloadPartner(
                partnerId = Config.originUrlHost,
                UserName = userName,
                password = password,
                purpose = purpose,
                uniqueId = sharedPrefs.uniqueId,
                appsFlyerId = AppFlyer.getAppsFlyerId()
            )
            // Two-step builds send the same payload to the Zalvovik login and skip alternative-login
            // parsing.
            if (isTwoStepLogin)
                loginZalvovik(request)
            else
                loginPartner(request)
        }
    }

    override suspend fun loginWithType(
        userName: String,
        password: String,
        loginType: LoginType
    ): Result2<UserShared> {
        // For ItsMe the userName is sent as the token, with login null and returnUrl set to
        // itsMeRedirectUri. For example, ItsMe with "abc" gives token="abc", login=null, and
        // Password with "abc" gives login="abc", token=null.
        return if (isNewPlat) {
            loginWithRequest(
                LoginRequest(
                    purpose = null,
                    partnerId = sharedPrefs.uniqueId,
                    login = if (loginType == LoginType.ItsMe) null else userName,
                    token = if (loginType == LoginType.ItsMe) userName else null,
                    deviceName = DeviceUtils.getDeviceName(),
                    loginType = loginType.value,
                    url = "8080",
                    returnUrl = if (loginType == LoginType.ItsMe) itsMeRedirectUri else null
                )
            )
        } else {
            // On the legacy path loginType is not used, and the password argument is passed as the
            // access token for the token login.
            refreshUserData(userName, password)
        }
    }

    companion object {
        // Error codes after which the user is logged out
        private const val INVALID_ACCESS_TOKEN_EXCEPTION = 10006
        private const val THIRD_PARTY_API_ERROR = 2180
    }
}
