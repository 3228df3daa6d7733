package com.selvetia.app.application.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PublicKeyCredential
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.CurrencySymbols
import appconfig.AppBuildConfig
import sport.api.service.LoginType as GrantType
import autologin.AutoLoginConfig
import cache.CacheCleaner
import captcha.GetCaptchaUseCase
import captchamodel.CaptchaData
import app.evneto.LoadingView
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppDataManager
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.TokenManager
import com.selvetia.app.utils.AppLogger
import app.dialogs.DialogData
import com.selvetia.app.worker.PlayerBalanceWorker
import com.selvetia.app.worker.SessionWorker
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import com.selvetia.casino.domain.enums.popups.DialogType
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.connectivity.VpnConnectivityMonitor
import com.selvetia.data.enums.AuthMode
import com.selvetia.data.enums.CaptchaProvider
import com.selvetia.data.helpers.getItsMeRedirectUri
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.app.KYC
import com.selvetia.data.response.app.PromptOnLogin
import com.selvetia.data.response.user.FinancialLimitEntity
import com.selvetia.data.response.user.LoginPromptLimitsEntity
import com.selvetia.data.response.user.MigratedUserVerificationBaseData
import com.selvetia.data.response.user.SportUserToken
import com.selvetia.data.response.user.TimeLimitEntity
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import com.selvetia.data.store.SettingsDataStore
import com.fasterxml.jackson.databind.ObjectMapper
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyLoginRequest
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.navigation3.LinkType
import app.dialogs.DialogManager
import extensions.createHandler
import app.util4.activity
import extensions.ifNullOrEmpty
import flavor.FlavorManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import login.LaunchSportGameUseCase
import login.LoginWithRefreshTokenUseCase
import login.LoginWithUsernamePasswordUseCase
import loginerror.LoginErrorData
import norlelin.LoginInfoFetcher
import app.data.loader.LogOutUseCase
import passkey.LoginWithPasskeyUseCase
import player.GetPlayerDataUseCase
import restriction.FetchAppRestrictionTypeUseCase
import app.restriction.AccessRestriction
import session.SessionHelper
import app.settings2.BrandSettingsRepository
import bradafen.TelvonexClient
import app.websocket.WebSocketClient
import sportauth.SportAuthUseCase
import evnoza.GetSportUserSettingsUseCase
import state.AuthState
import teams.TeamsUseCase
import toast.Toaster
import twofactor.TwoFactorAuthPartnerStateUseCase
import twofactor.TwoFactorVerifyUseCase
import auth.CaptchaAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import android.os.Build
import com.selvetia.app.utils.ErrorInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import session.SessionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Several MutableLiveData and MutableStateFlow holders come in through the constructor and are
 * written here, so every other holder of the same instances sees each change.
 * brandSettingsRepository and settingsRepository have the same type, and both are read for brand
 * settings.
 */
class AuthenticationViewModel(
    private val sharedPrefs: SharedPrefs,
    private val sessionExpiredLiveData: MutableLiveData<Boolean>,
    private val userTokenLiveData: MutableLiveData<SportUserToken?>,
    private val centrivoTokenMutableLiveData: MutableLiveData<LoginResponse?>,
    private val userLiveData: MutableStateFlow<UserShared?>,
    private val loginWithUsernamePassword: LoginWithUsernamePasswordUseCase,
    private val loginWithRefreshToken: LoginWithRefreshTokenUseCase,
    private val launchSportGame: LaunchSportGameUseCase,
    private val getSportUserSettings: GetSportUserSettingsUseCase,
    private val getPlayerData: GetPlayerDataUseCase,
    private val sportAuth: SportAuthUseCase,
    private val logOut: LogOutUseCase,
    internal val accountManager: AccountManager,
    private val balanceWorker: PlayerBalanceWorker,
    private val dataStore: SettingsDataStore,
    private val vpnConnectivityMonitor: VpnConnectivityMonitor,
    private val brandSettingsRepository: BrandSettingsRepository,
    internal val appRestrictionType: FetchAppRestrictionTypeUseCase,
    private val worker: SessionWorker,
    private val flavorManager: FlavorManager,
    private val twoFactorAuthPartnerStateUseCase: TwoFactorAuthPartnerStateUseCase,
    private val twoFactorVerifyUseCase: TwoFactorVerifyUseCase,
    private val getLoginInfo: LoginInfoFetcher,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val teamsUseCase: TeamsUseCase,
    private val getCaptcha: GetCaptchaUseCase,
    internal val jalveDorManager: JalveDorManager2,
    private val loginWithPasskeyUseCase: LoginWithPasskeyUseCase,
    private val evneToService: LoadingView,
    private val dialogManager: DialogManager,
    private val maintenanceFlow: MutableStateFlow<Boolean>,
    private val settingsRepository: BrandSettingsRepository,
    private val application: Application,
) : BaseViewModel() {

    // Last value passed to performLogin; the two-factor decision reads the copy kept in
    // credentials, not this field.
    private var isManuallyTyped = false

    // Sent with every analytics event in sendLoginAnalytics; only performLogin sets it, so token
    // and passkey logins report whatever the last typed login left, or null.
    private var screenName: String? = null

    // Starts false and is set true only by loadCaptcha for the Google providers on the new
    // platform; nothing here sets it back, so once set, every later call to login goes through
    // loginWithRecaptcha.
    private var isRecaptchaEnabled = false

    private val limitsPromptLiveData by lazy { MutableLiveData(false) }
    // Seeded lazily from userLiveData's value at first access; after that it changes only when
    // onLoginSuccess or logout posts to it, not when userLiveData changes.
    private val userStateLiveData by lazy { MutableLiveData(userLiveData.value) }
    private val sharedPrefsLiveData by lazy { MutableLiveData(sharedPrefs) }
    private val storedAccountLiveData by lazy { MutableLiveData<Account?>() }
    // Replaced by each performLogin with the typed login, password, codes and isManuallyTyped
    // flag. addAccount takes the account password from it, the error 2175 branch publishes it as
    // pending, and handleLoginResult reads its isManuallyTyped, so a refresh or passkey login sees
    // the values of the last typed login, or the empty pair before any.
    private var credentials = UserCredentialData("", "")
    private val mobileVerificationLiveData by lazy { MutableLiveData<UserCredentialData?>(null) }
    private val loginErrorLiveData by lazy { MutableLiveData<LoginErrorData?>(null) }
    private val migratedUserLiveData by lazy { MutableLiveData<MigratedUserVerificationBaseData?>(null) }
    private val twoFactorUser by lazy { MutableStateFlow<UserShared?>(null) }
    private val twoFactorUserFlow = twoFactorUser.asStateFlow()
    private val pendingCredentials by lazy { MutableStateFlow<UserCredentialData?>(null) }
    private val pendingCredentialsFlow = pendingCredentials.asStateFlow()
    private val twoFactorVerificationRequired by lazy { MutableStateFlow(false) }
    private val twoFactorVerificationRequiredFlow = twoFactorVerificationRequired.asStateFlow()
    // True only when itsMeSettings.state equals 1. It is read once, on first access, and later
    // settings changes do not update it.
    private val itsMeEnabled by lazy {
        MutableStateFlow(brandSettingsRepository.settings.brandSettings?.itsMeSettings?.state == 1)
    }
    private val itsMeEnabledFlow = itsMeEnabled.asStateFlow()
    // Handed out by getUiState as a mutable Compose state; nothing in this class writes it.
    private val uiState: MutableState<Any?> = mutableStateOf(null)
    private var referringSection = ""
    // Conflated: when a new captcha item is sent before the collector takes the previous one, only
    // the newest is kept. receiveAsFlow hands each item to one collector only, so two collectors
    // of getEvents split the items between them.
    private val eventsChannel = Channel<Any>(Channel.CONFLATED)
    private val events = eventsChannel.receiveAsFlow()

    // The callback ignores the removal future's result, so a finished removeAccount call clears
    // storedAccountLiveData whatever the outcome.
    private val removeAccountCallback = AccountManagerCallback<Bundle> { _ ->
        setAccountRemoved(true)
    }

    // The removed account is no longer offered for sign-in.
    private fun setAccountRemoved(removed: Boolean) {
        if (removed) storedAccountLiveData.postValue(null)
    }

    // Internal so code in the same module can write the restriction, while other callers get only
    // the read-only serviceStatusPublic and its alias accessRestriction.
    internal val serviceStatusRaw = MutableStateFlow<AccessRestriction?>(null)
    val serviceStatusPublic: StateFlow<AccessRestriction?> = serviceStatusRaw.asStateFlow()

    private val loginState = MutableStateFlow<AuthState?>(null)
    private val loginStateFlow = loginState.asStateFlow()

    // Guards loginWithGameToken only; loginInProgress further down is a separate flag for the
    // flow-based game-token path.
    private val isLoginInProgress = AtomicBoolean(false)

    /**
     * Continues login with the user data: uses the game token when present, otherwise loads the user data.
     */
    fun continueLogin(user: UserShared, authFlowType: AuthenticationFlowType = AuthenticationFlowType.MANUAL_LOGIN) {
        // gameToken decides the route: a non-empty token goes through launchSportGame and
        // fetchUserProfile, and a null or empty one goes through fetchUserData with the user
        // object as received.
        if (user.gameToken.isNullOrEmpty().not()) {
            loginWithGameToken("${user.gameToken}", authFlowType)
        } else {
            fetchUserData(user, authFlowType)
        }
    }

    /**
     * Login with a passkey credential
     */
    fun loginWithPasskey(result: GetCredentialResponse) {
        val credential = result.credential
        // Credential types other than PublicKeyCredential are ignored without any message or
        // loading change.
        if (credential is PublicKeyCredential) {
            val responseJson = credential.authenticationResponseJson
            if (responseJson.isBlank()) {
                Log.e("Passkey", "Empty registration response JSON")
                return
            }

            // Renames the key before Jackson maps the JSON onto PasskeyLoginRequest; the replace
            // is case-sensitive and changes every occurrence of the text, not just the key.
            val json = responseJson.replace(
                "clientExtensionResults",
                "extensions",
                false,
            )

            // Parsing runs on the caller's thread before the launch, so a malformed response
            // throws to the caller instead of reaching handleLoginError.
            val loginRequest = ObjectMapper().readValue(
                json,
                PasskeyLoginRequest::class.java,
            )

            // Only APIError reaches handleLoginError; any other exception ends in the empty
            // handler with no message.
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
                try {
                    val user = loginWithPasskeyUseCase(loginRequest)
                    // login and password are null, so the mobile-verification and migrated-user
                    // branches of handleLoginResult return without posting anything.
                    handleLoginResult(user, null, null, AuthenticationFlowType.MANUAL_LOGIN)
                } catch (error: APIError) {
                    handleLoginError(error, login = null, password = null)
                }
            }
        }
    }

    /**
     * Login function helper to handle **captcha**
     */
    fun login(
        login: String?,
        password: String?,
        referringSection: String,
        dormantCode: String? = null,
        twoFactorCode: String? = null,
        isManuallyTyped: Boolean = false,
        screenName: String? = null,
        authFlowType: AuthenticationFlowType = AuthenticationFlowType.MANUAL_LOGIN,
        captcha: CaptchaData? = null,
    ) {
        // isRecaptchaEnabled picks the route: when it is off, the caller's captcha goes straight
        // to performLogin; when it is on, that argument is dropped and a fresh captcha is fetched
        // first.
        if (!isRecaptchaEnabled) {
            performLogin(
                login = login,
                password = password,
                referringSection = referringSection,
                dormantCode = dormantCode,
                twoFactorCode = twoFactorCode,
                isManuallyTyped = isManuallyTyped,
                screenName = screenName,
                authFlowType = authFlowType,
                captcha = captcha,
            )
        } else {
            loginWithRecaptcha(
                login,
                password,
                referringSection,
                dormantCode,
                twoFactorCode,
                isManuallyTyped,
                screenName,
                authFlowType,
            )
        }
    }

    /**
     * Refresh auth
     */
    fun refreshLogin(
        refreshToken: String,
        userId: String? = null,
        authFlowType: AuthenticationFlowType = AuthenticationFlowType.MANUAL_LOGIN,
        grantType: GrantType = GrantType.RefreshToken,
    ) {
        // The request and its outcome run in a new coroutine, so this returns at once; callers
        // such as selectAccount, runAutoLogin and loadLoginState do not wait for the login.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } +
                Dispatchers.IO) {
            try {
                val user = loginWithRefreshToken(refreshToken, userId, grantType)
                handleLoginResult(user, null, null, authFlowType)
            } catch (error: APIError) {
                handleLoginError(error, login = null, password = null)
            }
        }
    }

    // Same refresh-token request as refreshLogin, with the grant fixed to RefreshToken and the
    // flow fixed to MANUAL_LOGIN, so the analytics event reads Login form.
    private fun loginWithStoredToken(
        context: Context,
        refreshToken: String,
        userId: String,
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } +
                Dispatchers.IO) {
            try {
                val user = loginWithRefreshToken(refreshToken, userId, GrantType.RefreshToken)
                handleLoginResult(user, null, null, AuthenticationFlowType.MANUAL_LOGIN)
            } catch (error: APIError) {
                handleLoginError(error, login = null, password = null)
            }
        }
    }

    /**
     * Login function helper to handle the error of a login request
     */
    private suspend fun handleLoginError(
        error: APIError,
        dormantCode: String? = null,
        login: String?,
        password: String?,
    ) {
        // The first matching branch wins, so order matters. Codes 2120, 2001 and 10106 load a
        // captcha whatever the dormant code. 10006 and 2180 are handled only without a dormant
        // code, so 10006 sent with a dormant code falls through to the else branch, which logs out
        // and shows the message.
        when {
            ((error.getErrorCode() == 2120 ||
                    error.getErrorCode() == 2001) ||
                    error.getErrorCode() == 10106) -> {
                loadCaptcha()
            }

            dormantCode == null && error.getErrorCode() == 10006 -> {
                // Passkey and refresh logins pass null credentials, so a 10006 from them posts
                // nothing.
                if (login != null && password != null) {
                    postCredentialsError(login, password)
                }
            }

            dormantCode == null && error.getErrorCode() == 2180 -> {
                postRestrictionError()
            }

            error.getErrorCode() == 401 -> {
                // Ends the session through UserState and shows the message, without the local
                // clearing that this class's logout does.
                UserState.logoutUser(true)
                showLoginError(error.errorMessage)
            }

            error.getErrorCode() == 304 -> {
                // The collector of getTwoFactorVerificationRequiredFlow sees true;
                // verifyTwoFactorCode lowers the flag again on success.
                twoFactorVerificationRequired.emit(true)
            }

            error.getErrorCode() == 2175 -> {
                // Publishes the last typed credentials as pending through
                // getPendingCredentialsFlow; resetRegistration or the next successful result
                // clears them.
                pendingCredentials.emit(credentials)
            }

            else -> {
                logout()
                showLoginError(error.errorMessage)
            }
        }
        // Runs after every branch, so the loading state ends false even after the else branch's
        // logout set it true.
        setLoading(false)
    }

    /**
     * Decides how to continue after a successful login request
     */
    private suspend fun handleLoginResult(
        user: UserShared,
        login: String?,
        password: String?,
        authFlowType: AuthenticationFlowType,
    ) {
        // Pending credentials from an earlier 2175 are cleared on any successful response. The
        // checks then run in order: mobile verification when TWO_STEP_LOGIN is on, then the
        // migrated-user data, then the two-factor step.
        pendingCredentials.emit(null)
        if (BuildConfigApp.TWO_STEP_LOGIN && !user.isMobileVerified) {
            setLoading(false)
            // An unverified mobile stops the login here in every case; the credentials are posted
            // for verification only when both are known.
            if (login != null && password != null) {
                mobileVerificationLiveData.postValue(UserCredentialData(login, password))
            }
            return
        }
        if (user.alterFirstLoginForSerbian != null) {
            setLoading(false)
            val alterFirstLoginForSerbian = user.alterFirstLoginForSerbian
            if (alterFirstLoginForSerbian != null && login != null && password != null) {
                migratedUserLiveData.postValue(
                    MigratedUserVerificationBaseData(alterFirstLoginForSerbian, login, password),
                )
            }
            return
        }
        mobileVerificationLiveData.postValue(null)
        // Any one true condition skips the two-factor step. Example: old platform, two-factor on,
        // credentials.isManuallyTyped true: all three are false, so the user goes to twoFactorUser
        // and the login waits for verifyTwoFactorCode. With isManuallyTyped false, as loginDefault
        // passes, the login continues at once.
        if (BuildConfigApp.IS_NEW_PLAT || !user.isTwoFactorAuthEnabled || !credentials.isManuallyTyped) {
            continueLogin(user, authFlowType)
            return
        }
        // The held user is read from getTwoFactorUserFlow and passed back to verifyTwoFactorCode
        // with the code.
        twoFactorUser.emit(user)
    }

    /**
     * Logs in with the token stored in the first account of the application,
     * otherwise switches to guest mode.
     *
     * @param accountsByType
     * @param referringSection Navigation screen where user clicked to perform login e.g (Menu, Sport)
     */
    private fun selectAccount(
        accountsByType: Array<Account>,
        referringSection: String,
    ) {
        // Keeps referringSection for the registration analytics, then reads the first account's
        // token. checkStoredAccounts calls this only with a non-empty array, so first() always has
        // an element.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } +
                Dispatchers.IO) {
            this@AuthenticationViewModel.referringSection = referringSection
            val account = accountsByType.first()
            val token = accountManager.getUserData(account, USER_TOKEN_KEY)
            if (token.isNullOrEmpty()) {
                switchToGuest()
            } else {
                // refreshLogin starts its own coroutine, so this one finishes right after the
                // call.
                refreshLogin(token, accountManager.getUserData(account, CLIENT_ID_KEY))
            }
        }
    }

    private fun postCredentialsError(
        username: String,
        password: String,
    ) {
        // Posts the typed credentials with code 10006 for the collector of getLoginErrorLiveData;
        // clearLoginError resets it.
        loginErrorLiveData.postValue(LoginErrorData(username, password, 10006))
    }

    private fun postRestrictionError() {
        // Carries blank credentials; the 2180 case passes only the code.
        loginErrorLiveData.postValue(LoginErrorData("", "", 2180))
    }

    // Used by runAutoLogin: a null or empty name or password rules out a stored-credential login.
    private fun isCredentialsValid(login: String?, password: String?): Boolean =
        !login.isNullOrEmpty() && !password.isNullOrEmpty()

    fun isZalvovikSimpleVerify(): Boolean =
        if (BuildConfigApp.isBetM || BuildConfigApp.isMelBet) {
            userLiveData.value?.isZalvovikSimpleVerify == true
        } else false

    fun showVerificationDialog(userData: UserShared?) {
        // When brand settings are missing or the option is off, the verification dialog is
        // dismissed. When it is on, the dialog is shown either way, with a flag that is true when
        // email or mobile is unverified: email verified and mobile not gives true, both verified
        // gives false, and a null user counts as neither verified, giving true.
        val shouldShowVerificationPopup =
            brandSettingsRepository.settings.brandSettings?.enableEmailOrMobileVerifyOnLogin ?: false
        if (shouldShowVerificationPopup) {
            val isEmailVerified = userData?.isEmailVerified == true
            val isPhoneVerified = userData?.isMobileVerified == true
            val shouldShowPhoneOrEmailVerificationPopup = !isEmailVerified || !isPhoneVerified

            dialogManager.show(DialogData.Verification(shouldShowPhoneOrEmailVerificationPopup))
        } else {
            dialogManager.dismiss(DialogType.VERIFICATION)
        }
    }

    /**
     * Perform logout with some additional functionality
     */
    fun logout(context: Context? = null) {
        // Local clearing runs synchronously on the caller's thread, while logOut.load and the data
        // store wipe run in their own IO coroutines, so the remote logout may finish after the
        // local state is gone.
        twoFactorVerificationRequired.value = false
        SessionHelper.cancelJobs(viewModelScope)

        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } +
                Dispatchers.IO) {
            logOut.load()
        }
        if (AppBuildConfig.TELVONEX_PARAMETERS.isNotEmpty()) {
            TelvonexClient.disconnect()
        }
        setLoading(true)

        clearStoredAccount(context)

        dialogManager.reset()
        teamsUseCase.setTeams(emptyList())

        // The auth mode survives only when the flavor has biometrics enabled and the stored mode
        // includes biometrics; clearStoredAccount keeps the account under the same condition.
        if (!flavorManager.isBiometricEnabled() || !sharedPrefs.authMode.hasBiometric) {
            sharedPrefs.removeAuthMode()
        }
        sharedPrefs.removeAllSharedPrefsData()
        TokenManager.setToken(null)
        CacheCleaner.clear()
        // Update user state
        userStateLiveData.postValue(null)
        // LiveData fields are posted rather than set, which is required when logout runs from
        // handleLoginError on an IO thread; StateFlow values can be set from any thread.
        userLiveData.value = null

        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } +
                Dispatchers.IO) {
            dataStore.clearAllStoredData()
        }

        userTokenLiveData.postValue(null)
        centrivoTokenMutableLiveData.postValue(null)
        AppDataManager.getInstance().getUserDataLiveData().postValue(null)
        balanceWorker.cancel()
        WebSocketClient.getInstance().disconnect()
        worker.cancel()

        // Clears any two-factor step and pending credentials, so the next login starts without
        // them.
        pendingCredentials.value = null
        twoFactorUser.value = null
        evneToService.hideLoading()
        evneToService.showLoading()

        jalveDorManager.clearAll()
    }

    fun onTwoFactorCodeEntered(code: String) {
        twoFactorVerificationRequired.value = false
    }

    /**
     * Removes old accounts and adds a new one with the user's tokens.
     */
    private fun addAccount(userShared: UserShared?) {
        // Removing every account of the type first keeps at most one account, which
        // updateAccountToken, clearStoredAccount and loginWithStoredAccount rely on by reading
        // only the first.
        val result = Bundle(3)
        val userData = Bundle(1)

        // Remove any existing accounts for app
        removeAllAccounts()

        // Prepare account data
        val accountName: String = run {
            // The stored token is the centrivo refresh token on IS_CENTRIVO builds and the
            // player's plToken otherwise. The sport token's refresh token goes under a second key
            // and the player id under CLIENT_ID_KEY; a null value is stored as null.
            val sportToken =
                if (AppBuildConfig.IS_CENTRIVO) {
                    (centrivoTokenMutableLiveData.value)?.refreshToken
                } else {
                    userShared?.plToken
                }
            val sportTokenSecondary = (userTokenLiveData.value)?.refreshToken
            userData.putString(USER_TOKEN_KEY, sportToken)
            userData.putString(USER_TOKEN_SPORT_KEY, sportTokenSecondary)
            userData.putString(CLIENT_ID_KEY, userShared?.id?.toString())
            // The account name comes from ifNullOrEmpty on credentials.login, with the player's
            // user name, or an empty string, as the block. After a token-only login, credentials
            // still hold the last typed login.
            ifNullOrEmpty(credentials.login) {
                userShared?.userName
                    .orEmpty()
            }
        }

        val account = Account(accountName, "com.selvetia.melbetgh")

        // Explicitly add account with user data
        if (accountManager.addAccountExplicitly(account, credentials.password, userData)) {
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            result.putString(AccountManager.KEY_PASSWORD, credentials.password)
            return
        }
        Toaster.show("Account exist")
    }

    private fun fetchUserData(
        userData: UserShared,
        authFlowType: AuthenticationFlowType,
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } +
                Dispatchers.IO) {
            // userLiveData is set before the user is emitted, so readers of userLiveData already
            // see it when UserSharedCollector2 gets it.
            userLiveData.value = userData
            UserSharedCollector2(this@AuthenticationViewModel, authFlowType).emit(userData)
        }
    }

    fun performLogin(
        login: String?,
        password: String?,
        referringSection: String,
        dormantCode: String?,
        twoFactorCode: String?,
        isManuallyTyped: Boolean,
        screenName: String?,
        authFlowType: AuthenticationFlowType,
        captcha: CaptchaData?,
    ) {
        // Blank input shows the translated login message and leaves every field and the previous
        // credentials untouched.
        if (login.isNullOrEmpty() || password.isNullOrEmpty()) {
            showInvalidCredentialsMessage()
            return
        }

        this.isManuallyTyped = isManuallyTyped
        this.screenName = screenName
        this.referringSection = referringSection
        // Checked after the screen fields are stored, so a blocked attempt still updates
        // screenName and referringSection.
        if (vpnConnectivityMonitor.showMelBetVpnError) {
            Toaster.show("This should be vpn error text coming from service")
            return
        }
        // Clears the previous sport token before the request, so observers see none until this
        // login provides one.
        userTokenLiveData.postValue(null)

        // Rebuilt on every attempt, including the dormant and two-factor codes, before the request
        // goes out.
        credentials = UserCredentialData(login, password, dormantCode, twoFactorCode, isManuallyTyped)

        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } +
                Dispatchers.IO) {
            try {
                val user = loginWithUsernamePassword(login, password, dormantCode, twoFactorCode, captcha)
                handleLoginResult(user, login, password, authFlowType)
            } catch (error: APIError) {
                // The dormant code goes along, so handleLoginError's 10006 and 2180 branches apply
                // only when none was sent.
                handleLoginError(error, dormantCode, login, password)
            }
        }
    }

    private fun onLoginStateError(it: Throwable) {
        // Any failure in loadLoginState resets the state to None.
        loginState.value = AuthState.None
    }

    private fun showInvalidCredentialsMessage() {
        Toaster.show(TranslationsPrefService.general.loginMessage)
    }

    /**
     * Logs in with the game token unless a login is already in progress.
     */
    private fun loginWithGameToken(
        token: String,
        authFlowType: AuthenticationFlowType,
    ) {
        // A second call while a game-token login runs returns at once. The flag is set inside the
        // coroutine and cleared in finally after launchSportGame and the launch of
        // fetchUserProfile; that profile load runs in its own coroutine, so the flag clears before
        // the profile has loaded.
        if (isLoginInProgress.get()) return
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } +
                Dispatchers.IO) {
            isLoginInProgress.set(true)
            try {
                launchSportGame(token)
                fetchUserProfile(authFlowType)
            } finally {
                isLoginInProgress.set(false)
            }
        }
    }

    private fun loginWithRecaptcha(
        login: String?,
        password: String?,
        referringSection: String,
        dormantCode: String?,
        twoFactorCode: String?,
        isManuallyTyped: Boolean,
        screenName: String?,
        authFlowType: AuthenticationFlowType,
    ) {
        // Without a key id in brand settings, the login stops here with no message.
        val reCaptchaKeyId = settingsRepository.settings.brandSettings?.captcha?.androidKeyId ?: return

        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } +
                Dispatchers.IO) {
            // Fetches a captcha for this key with the application context, then runs performLogin
            // with it from the IO coroutine.
            val captcha = getCaptcha(application, reCaptchaKeyId)
            performLogin(
                login, password, referringSection, dormantCode, twoFactorCode,
                isManuallyTyped, screenName, authFlowType, captcha,
            )
        }
    }

    private fun clearStoredAccount(context: Context?) {
        // Under biometric sign-in, the account and its password stay.
        if (flavorManager.isBiometricEnabled() && sharedPrefs.authMode.hasBiometric) {
            setLoading(false)
            return
        }
        // Otherwise the first account's password is cleared; the account itself is removed only
        // when a context was passed and resolves to an activity.
        val accountsByType = accountManager.getAccountsByType("com.selvetia.melbetgh")
        if (accountsByType.isEmpty()) {
            setLoading(false)
        } else {
            val user: Account = accountsByType.first()
            accountManager.clearPassword(user)
            setLoading(false)
            if (context != null)
                removeAccount(context, user)
        }
    }

    fun loginWithStoredAccount(context: Context) {
        val accountsByType = accountManager.getAccountsByType("com.selvetia.melbetgh")
        // Only the first account is read; addAccount keeps it the only one.
        val account = accountsByType.firstOrNull()
        if (account != null) {
            val token = accountManager.getUserData(account, USER_TOKEN_KEY)
            val clientId = accountManager.getUserData(account, CLIENT_ID_KEY)
            // Both values must be present for the login; clientId.toLong throws on a non-numeric
            // id, on the caller's thread.
            if (!token.isNullOrEmpty() && !clientId.isNullOrEmpty()) {
                // Force set user data
                userLiveData.value = UserShared(
                    id = clientId.toLong(),
                    userName = account.name,
                    plToken = token,
                )

                // Synchronize login
                loginWithStoredToken(
                    context = context,
                    refreshToken = token,
                    userId = clientId,
                )
            }
            // Remove account with token from manager.
            removeAccount(context, account)
        }
    }

    fun updateUser(user: UserShared) {
        // Emits from an IO coroutine; a StateFlow emit never suspends, and a user equal to the
        // current one does not notify collectors.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            userLiveData.emit(user)
        }
    }

    private fun removeAccount(context: Context, account: Account) {
        // Needs an activity from the context; otherwise nothing is removed and
        // storedAccountLiveData keeps its value. The callback runs on the handler from
        // createHandler.
        context.activity?.let {
            accountManager.removeAccount(
                account,
                it,
                removeAccountCallback,
                createHandler(),
            )
        }
    }

    /**
     * Removes all accounts of the application's account type from the account manager.
     */
    private fun removeAllAccounts() {
        val accounts = accountManager.getAccountsByType("com.selvetia.melbetgh")
        // removeAccountExplicitly removes without a callback, so storedAccountLiveData is not
        // updated here.
        for (account in accounts) accountManager.removeAccountExplicitly(account)
    }

    /**
     * Loads the last login info
     */
    fun observeLastLoginInfo() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> onLastLoginInfoError(e) } +
                Dispatchers.IO) {
            // The fetched info is discarded here; lambdaFetchLoginInfo is the call that shows it.
            getLoginInfo.fetchLoginInfo()
        }
    }

    private fun onLastLoginInfoError(it: Throwable) {
        // A failure dismisses the last-login dialog.
        dialogManager.dismiss(DialogType.LAST_LOGIN_INFO)
    }

    /**
     * Process of error occurred during login request
     */
    private fun showLoginError(apiError: String?) {
        // Reports the message three ways: a toast, an ErrorInfo through postError with the
        // translated login-form title, and a log line. A null message is logged as the text null.
        Toaster.show(apiError)
        postError(ErrorInfo.newBuilder().withDescription(TranslationsPrefService.login.loginForm).withMessage(apiError).build())
        AppLogger.error(apiError.toString())
    }

    private fun switchToGuest() {
        // Resets both the auth mode and the offered account. The LiveData is posted, which is
        // required when selectAccount calls this from an IO coroutine.
        sharedPrefs.authMode = AuthMode.GUEST
        storedAccountLiveData.postValue(null)
    }

    /** The player's data loaded afresh, as a manual login logs it. */
    internal fun playerData(): Flow<UserShared> = flow { emit(getPlayerData()) }

    private fun fetchUserProfile(authFlowType: AuthenticationFlowType) {
        // Loads the player, runs onLoginSuccess with it, then loads the sport user settings, in
        // that order in one coroutine; a failure of getPlayerData skips both without a message.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            onLoginSuccess(getPlayerData(), authFlowType)
            // Her sportsbook settings over the partner's, and the session's user data (its currency).
            getSportUserSettings()
        }
    }

    /**
     * Replays a login with a player the app already holds, as when the sport session was lost
     * while the player stayed signed in.
     */
    fun handleLoginSuccess(user: UserShared) = onLoginSuccess(user, AuthenticationFlowType.TOKEN_LOGIN)

    // The full local login step shared by fetchUserProfile and handleLoginSuccess. A null user
    // still runs the session, socket, worker and token steps, but skips the limits prompt and
    // analytics.
    internal fun onLoginSuccess(it: UserShared?, authFlowType: AuthenticationFlowType) {
        if ("".length > 0 && it?.id != null) {
            SessionHelper.setUserId(it.id.toString())
        }
        // Clears any expired-session marker before the new session's data loads start.
        sessionExpiredLiveData.postValue(false)
        // The player's currency, which the histories and balances show (every login, with or without a game token).
        CurrencySymbols.instance.setCurrencyCode(it?.currencyShortName)
        // Stopping before starting makes the socket loads restart for the new player even when
        // they were already running.
        SocketDataManager.getInstance().stopDataLoads()
        SocketDataManager.getInstance().startDataLoads()
        balanceWorker.refresh()
        AppLogger.info("Login success settings ${it?.id}")

        //If authMode is guest, switch to user
        if (sharedPrefs.authMode == AuthMode.GUEST) {
            // Only a guest-mode login stores a new account and moves the mode to NEED_CHOOSE;
            // other modes keep their account and only get the token refreshed below.
            sharedPrefs.authMode = AuthMode.NEED_CHOOSE
            addAccount(it)
        }

        // Update account credentials
        updateAccountToken()

        // Update user state
        userStateLiveData.postValue(it)

        // The start-up dialogs that a login queues: the verification reminder, the limits prompt and the last login.
        showVerificationDialog(it)
        // The limits prompt check runs in its own coroutine and needs a non-null user.
        it?.let { showLoginPrompt(it) }
        lambdaFetchLoginInfo()

        // Submit login event for analytics
        sendLoginAnalytics(it, authFlowType)
        // Loading ends here, before the session worker is rescheduled.
        setLoading(false)

        // Cancel, then schedule, leaves one scheduled session job for this login.
        worker.cancel()
        worker.schedule()
    }

    // Example: partner two-factor off, IS_REFRESH_TOKEN_LOGIN off, multi sign-in on and token abc
    // give true; the same with an empty or null token gives false. runAutoLogin depends on this
    // when it uses token!! after a true result.
    private fun shouldUseRefreshToken(refreshToken: String?, isTwoFactorEnabledForPartner: Boolean): Boolean =
        (isTwoFactorEnabledForPartner || AppBuildConfig.IS_REFRESH_TOKEN_LOGIN || Config.isMultiSignIn) &&
                !refreshToken.isNullOrEmpty()

    /**
     * Whether one of the limits enabled for the login prompt has no value set
     */
    private fun shouldShowLimitsPrompt(
        promptOnLogin: PromptOnLogin?,
        userPromptLimits: LoginPromptLimitsEntity?,
    ): Boolean {
        // Limits are checked in the order loss, deposit, bet, time, and the first enabled one
        // without a value returns true. Example: showDepositLimit true and promptLimits null make
        // isFinancialLimitNotSet(null) true, so the prompt shows. A null promptOnLogin always
        // gives false.
        if (promptOnLogin != null && promptOnLogin.showLossLimit &&
            isFinancialLimitNotSet(userPromptLimits?.loss)
        ) {
            return true
        }
        if (promptOnLogin != null && promptOnLogin.showDepositLimit &&
            isFinancialLimitNotSet(userPromptLimits?.deposit)
        ) {
            return true
        }
        if (promptOnLogin != null && promptOnLogin.showBetLimit &&
            isFinancialLimitNotSet(userPromptLimits?.bet)
        ) {
            return true
        }
        return promptOnLogin != null && promptOnLogin.showTimeLimit &&
                isTimeLimitNotSet(userPromptLimits?.time)
    }

    // A limit counts as set when any of its four periods has a default; a null entity counts as
    // not set, because every safe call then yields null.
    private fun isFinancialLimitNotSet(entity: FinancialLimitEntity?): Boolean =
        entity?.limit1Day?.default == null &&
                entity?.limit7Days?.default == null &&
                entity?.limit30Days?.default == null &&
                entity?.limitAnnual?.default == null

    // Same rule as isFinancialLimitNotSet, applied to the time limit entity.
    private fun isTimeLimitNotSet(entity: TimeLimitEntity?): Boolean =
        entity?.limit1Day?.default == null &&
                entity?.limit7Days?.default == null &&
                entity?.limit30Days?.default == null &&
                entity?.limitAnnual?.default == null

    private fun updateAccountToken() {
        // The stored account keeps the token of this login, which a refresh-token login at the next
        // start spends. The first account of the type is assumed to be the only one.
        val accountsByType = accountManager.getAccountsByType("com.selvetia.melbetgh")
        val user = accountsByType.firstOrNull()
        if (user != null) {
            // Non-centrivo builds take plToken from userLiveData, not from the user onLoginSuccess
            // received, so the token is that of whatever user the holder has at this moment; null
            // is written as null.
            val token = if (AppBuildConfig.IS_CENTRIVO)
                (centrivoTokenMutableLiveData.value)?.refreshToken
            else (userLiveData.value)?.plToken
            accountManager.setUserData(user, USER_TOKEN_KEY, token)
        }
    }

    private fun sendLoginAnalytics(
        it: UserShared?,
        authFlowType: AuthenticationFlowType,
    ) {
        // No event is sent without a user.
        if (it == null) return
        when (authFlowType) {
            // Token, manual and ITS_ME_LOGIN logins send a login event with three verification
            // labels and a form label. TOKEN_LOGIN is labelled Registration form, which includes
            // passkey logins from runPasskeyLogin.
            AuthenticationFlowType.TOKEN_LOGIN,
            AuthenticationFlowType.MANUAL_LOGIN,
            AuthenticationFlowType.ITS_ME_LOGIN,
            -> {
                casinoAnalyticsManager.onLoginEvent(
                    if (it.isDocumentVerified) "Verified" else "Not verified",
                    if (it.isEmailVerified) "Verified" else "Not verified",
                    if (it.isMobileVerified) "Verified" else "Not verified",
                    when (authFlowType) {
                        AuthenticationFlowType.TOKEN_LOGIN -> "Registration form"
                        AuthenticationFlowType.ITS_ME_LOGIN -> "Login form ItsMe"
                        else -> "Login form"
                    },
                    "${it.totoId.takeIf { totoId -> totoId != 0L } ?: it.id}",
                    screenName,
                )
            }

            // Registration events carry referringSection, which only performLogin and
            // selectAccount set.
            AuthenticationFlowType.ONE_CLICK_REGISTRATION -> {
                casinoAnalyticsManager.onRegistrationEvent(
                    "One click",
                    "${it.totoId.takeIf { totoId -> totoId != 0L } ?: it.id}",
                    referringSection,
                    screenName,
                )
            }

            AuthenticationFlowType.STANDARD_REGISTRATION -> {
                casinoAnalyticsManager.onRegistrationEvent(
                    "Standart",
                    "${it.totoId.takeIf { totoId -> totoId != 0L } ?: it.id}",
                    referringSection,
                    screenName,
                )
            }
        }
    }

    fun checkStoredAccounts(referringSection: String) {
        // With auto-login on, the stored account signs in straight away; otherwise the first
        // account is offered through storedAccountLiveData. Setting value directly requires the
        // main thread.
        val accountsByType = accountManager.getAccountsByType("com.selvetia.melbetgh")
        if (accountsByType.isNotEmpty()) {
            if (AutoLoginConfig.isEnabled()) {
                selectAccount(accountsByType, referringSection)
                return
            }
            storedAccountLiveData.value = accountsByType.first()
            return
        }
        // No stored account means guest mode and nothing to offer.
        sharedPrefs.authMode = AuthMode.GUEST
        storedAccountLiveData.value = null
    }

    fun onLoginCloseClick() {
        casinoAnalyticsManager.onLoginCloseClick()
    }

    fun onRegisterCloseClick() {
        casinoAnalyticsManager.onRegisterCloseClick()
    }

    fun getLimitsPromptLiveData(): LiveData<Boolean> = limitsPromptLiveData

    fun getStoredAccountLiveData(): LiveData<Account?> = storedAccountLiveData

    fun getMigratedUserLiveData(): LiveData<MigratedUserVerificationBaseData?> = migratedUserLiveData

    fun getLoginStateFlow(): StateFlow<AuthState?> = loginStateFlow

    fun getUiState(): MutableState<Any?> = uiState

    fun loadCaptcha() {
        // Only the new platform uses captcha here. The Selvetia provider streams captcha items
        // into the events channel. The two Google providers set isRecaptchaEnabled, so the next
        // login fetches a captcha first. None or a missing provider does nothing.
        if (BuildConfigApp.IS_NEW_PLAT) {
            when (settingsRepository.settings.brandSettings?.captcha?.provider) {
                CaptchaProvider.None -> Unit
                CaptchaProvider.Selvetia -> {
                    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
                        getCaptcha().collect { eventsChannel.send(it) }
                    }
                }
                CaptchaProvider.Google,
                CaptchaProvider.GoogleInvisible,
                -> isRecaptchaEnabled = true
                null -> Unit
            }
        }
    }

    fun continueAsGuest() {
        // Guest mode drops the token before the load runs.
        sharedPrefs.authMode = AuthMode.GUEST
        TokenManager.setToken(null)
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            LoadValueCoroutine(this@AuthenticationViewModel)()
        }
    }

    /**
     * Loads what the player's location blocks into serviceStatusPublic, which stays null until the
     * first load succeeds.
     */
    fun observeServiceErrors() {
        // Failures are printed and otherwise dropped.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            LoadValueCoroutine(this@AuthenticationViewModel)()
        }
    }

    fun clearMigratedUser() {
        migratedUserLiveData.postValue(null)
    }

    fun getKyc(): KYC? = brandSettingsRepository.settings.brandSettings?.kyc

    fun resetLimitsPrompt() {
        limitsPromptLiveData.postValue(false)
    }

    fun getLoginErrorLiveData(): LiveData<LoginErrorData?> = loginErrorLiveData

    fun clearLoginError() = loginErrorLiveData.postValue(null)

    fun getElroRoPeriod(): String? = sharedPrefs.elroRoPeriod

    fun getSessionExpiredLiveData(): MutableLiveData<Boolean> = sessionExpiredLiveData

    fun setSessionExpired(sessionExpired: Boolean) {
        // Writes both holders: the LiveData by post, so its observers may see the change later,
        // and the sessionExpired flow at once. The flow-based logins use this as their busy
        // marker, true at start and false at the end.
        sessionExpiredLiveData.postValue(sessionExpired)
        this.sessionExpired.value = sessionExpired
    }

    fun getSharedPrefsLiveData(): LiveData<SharedPrefs> = sharedPrefsLiveData

    fun getSharedPrefs(): SharedPrefs = sharedPrefs

    fun getEvents(): Flow<Any> = events

    fun getPendingCredentialsFlow(): StateFlow<UserCredentialData?> = pendingCredentialsFlow

    fun getTwoFactorUserFlow(): StateFlow<UserShared?> = twoFactorUserFlow

    // Null when no user is held.
    fun getUserId(): String? = (userLiveData.value)?.id?.toString()

    fun getUserStateLiveData(): LiveData<UserShared?> = userStateLiveData

    fun isSpecialFlavor(): Boolean = flavorManager.isSpecialFlavor()

    fun clearCdAccessToken() {
        sharedPrefs.cdAccessTokenType = null
        sharedPrefs.cdAccessToken = null
    }

    fun getTwoFactorVerificationRequiredFlow(): StateFlow<Boolean> = twoFactorVerificationRequiredFlow

    fun getItsMeEnabledFlow(): StateFlow<Boolean> = itsMeEnabledFlow

    fun itsMeLoginUri(): Uri? {
        // Null when brand settings carry no itsMeSettings.
        val itsMeSettings = brandSettingsRepository.settings.brandSettings?.itsMeSettings
        // Builds an OpenID Connect authorization-code request. It takes the client id and the
        // project scope from settings and the language from prefs. The state is the ItsMeLogin
        // link alias, and the request also carries the app's redirect URI and a claims parameter
        // requesting the listed id-token claims.
        itsMeSettings?.let { itsMe ->
            return Uri.parse("https://idp.prd.itsme.services/").buildUpon()
                .appendPath("v2")
                .appendPath("authorization")
                .appendQueryParameter("client_id", itsMe.clientId)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter(
                    "lang",
                    sharedPrefs.languageCode,
                )
                .appendQueryParameter(
                    "state",
                    LinkType.ItsMeLogin.alias,
                )
                .appendQueryParameter("scope", "service:${itsMe.projectName}_LOGIN openid")
                .appendQueryParameter(
                    "redirect_uri",
                    getItsMeRedirectUri(),
                )
                .appendQueryParameter(
                    "claims",
                    "{\"id_token\": {\"name\":null,\"http://itsme.services/v2/claim/BENationalNumber\":null,\"given_name\":null,\"family_name\":null,\"address\":null,\"birthdate\":null,\"gender\":null,\"phone_number_verified\":null,\"http://itsme.services/v2/claim/place_of_birth\":null,\"locale\":null,\"http://itsme.services/v2/claim/claim_citizenship_as_iso\":null,\"phone_number\":null}}",
                )
                .build()
        }
        return null
    }

    fun getMobileVerificationLiveData(): LiveData<UserCredentialData?> = mobileVerificationLiveData

    fun loadLoginState() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> onLoginStateError(e) } +
                Dispatchers.IO) {
            // Needs both a plToken on the held user and a true shouldUseRefreshToken. Example: no
            // user held, so plToken is null and nothing happens. Any failure sets loginState to
            // None.
            val isTwoFactorEnabledForPartner: Boolean = twoFactorAuthPartnerStateUseCase()
            val refreshToken = userLiveData.value?.plToken
            if (refreshToken != null && shouldUseRefreshToken(refreshToken, isTwoFactorEnabledForPartner)) {
                refreshLogin(refreshToken)
            }
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // Detaches the owner from the base class's observers and from these four LiveData fields;
        // others, such as loginErrorLiveData, keep their observers.
        super.removeObservers(owner)
        userStateLiveData.removeObservers(owner)
        storedAccountLiveData.removeObservers(owner)
        limitsPromptLiveData.removeObservers(owner)
        mobileVerificationLiveData.removeObservers(owner)
    }

    fun verifyTwoFactorCode(code: String, userShared: UserShared) {
        // catchNetworkError sits before onEach, so it only sees request errors; an exception
        // thrown inside onEach, such as from continueLogin, reaches the later catch. A true result
        // continues with MANUAL_LOGIN and lowers the flag, while false keeps it raised. It runs in
        // viewModelScope without an IO dispatcher.
        twoFactorVerifyUseCase(code)
            .catchNetworkError { error ->
                showLoginError(error.errorMessage)
                twoFactorVerificationRequired.emit(true)
            }
            .onEach { success ->
                if (success) {
                    continueLogin(userShared)
                }
                twoFactorVerificationRequired.emit(!success)
            }
            .catch { throwable ->
                showLoginError(throwable.message)
                twoFactorVerificationRequired.emit(true)
            }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * Keys of the stored account's user data; runAutoLogin reads the same keys as literals.
         */
        private const val USER_TOKEN_KEY = "user_token_key"
        private const val USER_TOKEN_SPORT_KEY = "user_token_sport_key"
        private const val CLIENT_ID_KEY = "client_id"
    }

    // Set when a game-token login starts.
    private val loginInProgress = AtomicBoolean(false)

    // Shared by setSessionExpired and the flow-based logins, which set it true when they start and
    // false when they end.
    val sessionExpired = MutableStateFlow(false)

    // Holds the user from the flow-based logins through the private onLoginSuccess;
    // getUserLiveDataRaw returns userStateLiveData, not this flow.
    var userLiveDataRaw =
        MutableStateFlow(null as UserShared?)

    // No replay and no buffer: with no collector, emitted errors are lost, and with one, emit
    // waits until it takes the error.
    val loginErrors = MutableSharedFlow<APIError>()

    // Game tokens to log in with; a null or empty token only resets sessionExpired.
    private val gameTokenFlow = MutableSharedFlow<String?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    // Launches in viewModelScope; a failure is printed and handed to onError.
    private fun launchHandled(
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            onError?.invoke(throwable)
        },
        block = block,
    )


    // The token flow has no replay, one spare slot, and drops the newest item on overflow. Tokens
    // emitted before this collector starts are lost; a token emitted while the collector is busy
    // waits in the slot, and a further one is dropped. Each call adds another collector for the
    // scope's lifetime, and every collector gets each token.
    fun observeGameToken(flowType: AuthenticationFlowType) {
        viewModelScope.launch {
            gameTokenFlow.collect { token ->
                if (!token.isNullOrEmpty()) {
                    // authenticateGameToken launches its own coroutine, so the collector is free
                    // for the next token right away.
                    authenticateGameToken(token, flowType)
                } else {
                    setSessionExpired(false)
                }
            }
        }
    }

    /**
     * The third-partner web login hands back a game token, which then signs the player in.
     */
    fun prepareBriraVexLogin() = observeGameToken(AuthenticationFlowType.MANUAL_LOGIN)

    fun clearGameToken() {
        // With a collector running, the null only sets sessionExpired to false.
        launchHandled {
            gameTokenFlow.emit(null)
        }
    }

    fun cancelGameTokenLogin() {
        // Same effect as clearGameToken.
        launchHandled {
            gameTokenFlow.emit(null)
        }
    }

    private fun authenticateGameToken(
        token: String,
        flowType: AuthenticationFlowType,
    ) {
        // onStart marks the start; a network error, and then onCompletion after success or
        // failure, both clear sessionExpired. loginInProgress is set here and cleared only by
        // collectSportUserToken. Each user goes to the private onLoginSuccess, which only stores
        // it in userLiveDataRaw and skips the steps of the internal one.
        launchHandled {
            sportAuth.authenticate(token)
                .onStart {
                    loginInProgress.set(true)
                    setSessionExpired(true)
                }
                .catchNetworkError { setSessionExpired(false) }
                .onCompletion { setSessionExpired(false) }
                .collect { user -> onLoginSuccess(user, null, null, flowType) }
        }
    }

    fun performCredentialLogin(
        username: String,
        password: String,
        gToken: String,
        captchaAction: String,
        captcha: CaptchaAuth,
        flowType: AuthenticationFlowType,
    ) {
        // Same shape as authenticateGameToken: errors go to emitLoginError, and a user goes to the
        // private onLoginSuccess, without the account, socket and worker steps of the internal
        // one.
        launchHandled {
            loginWithUsernamePassword.login(username, password, gToken, captchaAction, captcha)
                .onStart { setSessionExpired(true) }
                .catchNetworkError { error -> emitLoginError(error, gToken, username, password) }
                .collect { user -> onLoginSuccess(user, username, password, flowType) }
        }
    }

    private suspend fun emitLoginError(
        error: APIError,
        gToken: String?,
        username: String?,
        password: String?,
    ) {
        // Clears the busy marker before handing the error to loginErrors, where emit may suspend
        // until a collector takes it.
        setSessionExpired(false)
        loginErrors.emit(error)
    }

    private suspend fun onLoginSuccess(
        user: UserShared,
        username: String?,
        password: String?,
        flowType: AuthenticationFlowType,
    ) {
        // Kotlin picks this overload by its four parameters; it ends the busy marker and sets only
        // userLiveDataRaw.
        setSessionExpired(false)
        userLiveDataRaw.value = user
    }

    fun lambdaFetchLoginInfo() {
        launchHandled {
            // When brand settings are missing or showLastLoginInfo is false, the dialog is
            // dismissed. A null fetch result also dismisses it, while a thrown failure is only
            // printed.
            val brandSettings = settingsRepository.settings.brandSettings
            if (brandSettings == null || !brandSettings.showLastLoginInfo) {
                dialogManager.dismiss(DialogType.LAST_LOGIN_INFO)
                return@launchHandled
            }
            val loginInfoEntity = getLoginInfo.fetchLoginInfo()
            if (loginInfoEntity != null) {
                dialogManager.show(DialogData.LastLoginInfo(loginInfoEntity))
            } else {
                dialogManager.dismiss(DialogType.LAST_LOGIN_INFO)
            }
        }
    }

    fun handleLogout() {
        // Remote logout first, then the data store wipe, in one coroutine; unlike logout, no local
        // holders are cleared.
        launchHandled {
            logOut.load()
            dataStore.clearAllStoredData()
        }
    }

    // Passing the CoroutineExceptionHandler companion as key makes the element act as the
    // context's exception handler. A failure is printed, then handed to function when one is
    // given.
    class CoroutineErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val function: ((t: Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    // Captcha items go to the events channel. A network error is logged and posted as an ErrorInfo
    // with the login-form title; other failures are only printed by the handler.
    private fun loadCaptchaState() = viewModelScope.launch(
        CoroutineErrorHandler(CoroutineExceptionHandler, null)
    ) {
        getCaptcha.invoke()
            .catchNetworkError { error ->
                AppLogger.error(error.errorMessage)
                postError(
                    ErrorInfo.newBuilder()
                        .withDescription(TranslationsPrefService.login.loginForm)
                        .withMessage(error.errorMessage)
                        .build()
                )
            }
            .collect { eventsChannel.send(it) }
    }

    private fun runAutoLogin(accounts: Array<Account>, source: String) = viewModelScope.launch(
        CoroutineErrorHandler(CoroutineExceptionHandler, null)
    ) {
        // Order of choice: the first account's refresh token when shouldUseRefreshToken allows it,
        // else the stored name and password, else guest. Example: partner two-factor and both
        // refresh flags off, but a password stored, so login runs with the account name, through
        // the captcha route when it is enabled.
        val account = accounts.firstOrNull()
        if (account == null) {
            switchToGuest()
            return@launch
        }
        val userName = account.name
        val password = accountManager.getPassword(account)
        val token = accountManager.getUserData(account, "user_token_key")
        val clientId = accountManager.getUserData(account, "client_id")
        val isTokenLoginEnabled = twoFactorAuthPartnerStateUseCase()
        if (shouldUseRefreshToken(token, isTokenLoginEnabled)) {
            // shouldUseRefreshToken returns true only for a non-empty token, so the !! cannot fail
            // here.
            refreshLogin(token!!, clientId)
        } else if (isCredentialsValid(userName, password)) {
            login(userName, password, source)
        } else {
            switchToGuest()
        }
    }

    fun runPasskeyLogin(request: PasskeyLoginRequest) = viewModelScope.launch(
        CoroutineErrorHandler(CoroutineExceptionHandler, null)
    ) {
        // The request is copied with this device's name, MANUFACTURER and MODEL joined by a space,
        // and the stored unique id.
        val uniqueId = sharedPrefs.uniqueId
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL
        // Unlike loginWithPasskey, the result is reported as TOKEN_LOGIN and the launch has no IO
        // dispatcher. Network errors go to handleLoginError, and other failures are printed.
        flow { emit(loginWithPasskeyUseCase.invoke(request.copy(deviceName = deviceName, uniqueId = uniqueId))) }
            .catchNetworkError { error ->
                handleLoginError(error, login = null, password = null)
            }
            .collect { user ->
                handleLoginResult(user, null, null, AuthenticationFlowType.TOKEN_LOGIN)
            }
    }

    private fun showLoginPrompt(user: UserShared) = viewModelScope.launch(
        CoroutineErrorHandler(CoroutineExceptionHandler, null)
    ) {
        // Reads getSettings here instead of the settings property that the other methods use.
        val settings = settingsRepository.getSettings()
        val promptOnLogin = settings.brandSettings?.features?.promptOnLogin
        val promptLimits = user.promptLimits
        // Only a prompt joins the start-up queue: any type it hears of counts toward the required ones.
        if (shouldShowLimitsPrompt(promptOnLogin, promptLimits)) {
            // Only the dialog is shown; limitsPromptLiveData is not set here.
            dialogManager.show(DialogData.GarriRioSettings)
        }
    }

    private suspend fun collectSportUserToken(
        tokenFlow: Flow<SportUserToken>,
        flowType: AuthenticationFlowType
    ) {
        // A network error clears both busy flags. Code 2013 is posted for the screen; after that,
        // an active session still loads the profile and stops. Otherwise a maintenance error
        // raises maintenanceFlow and any other error shows its message. Example: code 2013 with an
        // active session both posts the error and loads the profile.
        tokenFlow
            .catchNetworkError { error ->
                loginInProgress.set(false)
                setLoading(false)
                if (error.getErrorCode() == 2013) {
                    loginErrorLiveData.postValue(LoginErrorData("", "", 2013))
                }
                // An active session finishes the flow even when the token request failed
                if (SessionState.getInstance().isActive()) {
                    fetchUserProfile(flowType)
                    return@catchNetworkError
                }
                if (error.isMaintenanceError()) {
                    maintenanceFlow.emit(true)
                } else {
                    showLoginError(error.errorMessage)
                }
            }
            .catch { throwable ->
                loginInProgress.set(false)
                setLoading(false)
                showLoginError(throwable.message)
            }
            .collect {
                // A token clears the busy flag and loads the profile through fetchUserProfile.
                loginInProgress.set(false)
                fetchUserProfile(flowType)
            }
    }

    class CoroutineErrorHandler3 (
        key: CoroutineExceptionHandler.Key,
        private val function: ((Throwable) -> Unit)?,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Same behaviour as CoroutineErrorHandler: print, then forward to function when present.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    // Used as a flow's catch block: stops the session flag and reports the error message
    private val errorCatchHandler: suspend FlowCollector<Any?>.(Throwable) -> Unit = { error ->
        setSessionExpired(false)
        showLoginError(error.message)
    }

    // What the registration screens read and call: the login's progress, what the player's location
    // blocks, whether the itsme option shows, the player, and the login with the registered account.
    @Suppress("UNCHECKED_CAST")
    val showProgressMutableLiveData: LiveData<Boolean>
        get() = loadingFlag as LiveData<Boolean>

    val accessRestriction: StateFlow<AccessRestriction?>
        get() = serviceStatusPublic

    val publicFeatureEnabled: StateFlow<Boolean>
        get() = itsMeEnabledFlow

    // Returns userStateLiveData, the holder posted by onLoginSuccess and logout, not the
    // userLiveDataRaw flow.
    fun getUserLiveDataRaw(): LiveData<UserShared?> = userStateLiveData

    /** Leaving registration drops the credentials that a registration left pending. */
    fun resetRegistration() {
        pendingCredentials.value = null
        mobileVerificationLiveData.postValue(null)
    }

    // Calls login with no dormant or two-factor code and isManuallyTyped false, so a later
    // successful result skips the two-factor step and continues at once.
    fun loginDefault(
        loginName: String?,
        pass: String?,
        referringSection: String,
        authFlowType: AuthenticationFlowType,
    ) = login(login = loginName, password = pass, referringSection = referringSection, authFlowType = authFlowType)
}
