/*
 * Builds the URL for a third-party web page and publishes it through a StateFlow. It also loads an
 * optional footer, prepares login and stores the user token. `buildUrl` first records the current
 * login response and appends platform-specific query parameters synchronously. It then hands the
 * partly built string to `asyncBuildUrl`, which may add token, currency and verification
 * parameters from player data before writing `urlState`. The login response recorded by `buildUrl`
 * is the one the coroutine reads, so it must be set before the launch.
 */
package com.selvetia.casino.feature.briravex

import account.FlowProvider3
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.accounts.AccountManager
import android.net.Uri
import android.os.Build
import app.flags4.FlavorHelper
import app.paging.PagedLoader
import app.schedule.PlayerEntity
import app.util4.toInt
import com.selvetia.casino.domain.usecases.footer.FooterUseCase
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BriraVexWebViewModel(
    private val userTokenLiveData: MutableLiveData<LoginResponse>,
    private val sharedPrefs: SharedPrefs,
    private val userShared: StateFlow<UserShared?>,
    private val getPlayerData: FlowProvider3<PlayerEntity>,
    private val loginBuilderUseCase: PagedLoader,
    private val flavorHelper: FlavorHelper,
    private val getFooter: FooterUseCase,
    private val accountManager: AccountManager
) : ViewModel() {

    // ==================== State Management ====================
    private val loginResponseState = mutableStateOf<LoginResponse?>(null)
    /**
     * Created on first access, which happens in `init` when the footer is enabled; otherwise
     * `footerState` creates it and it stays an empty list.
     */
    private val footerFlow by lazy { createEmptyFooterFlow() }
    /**
     * Read once at construction, so `languageCode` does not follow later preference changes, while
     * `appendNewPlatformParams` reads `sharedPrefs.languageCode` fresh on each call.
     */
    private val languageCodeState = mutableStateOf(sharedPrefs.languageCode)
    /**
     * A single flow shared by every `buildUrl` call; collectors see the empty string until the
     * coroutine publishes a URL.
     */
    private val urlState by lazy { createEmptyUrlFlow() }

    // ==================== Public Properties ====================
    /**
     * Observable footer state
     */
    val footerState: StateFlow<List<Any>> get() = footerFlow

    /**
     * Current language code
     */
    val languageCode: String get() = languageCodeState.value

    /**
     * Current login response
     */
    val loginResponse: LoginResponse? get() = loginResponseState.value

    // ==================== Initialization ====================
    init {
        if (BuildConfigApp.showFooter) {
            loadFooter()
        }
    }

    // ==================== Private Initialization Helpers ====================
    private fun createEmptyFooterFlow(): MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())

    private fun createEmptyUrlFlow(): MutableStateFlow<String> =
        MutableStateFlow("")

    // ==================== Public API ====================
    /**
     * Prepares login for third-party integration
     */
    fun prepareLogin(loginRequired: Boolean): Flow<Boolean> =
        if (loginRequired) {
            // Delegates entirely to the injected `PagedLoader` invocation.
            loginBuilderUseCase()
        } else {
            // With no login needed, callers get one `true` and completion.
            flow { emit(true) }
        }

    /**
     * Builds third-party URL with authentication parameters
     */
    fun buildUrl(url: String): StateFlow<String> {
        // Copies the current LiveData token into state so the later coroutine reads it through
        // `loginResponse`; a null value means no token parameters are added.
        setLoginResponse(userTokenLiveData.value)
        // Snapshot taken now; later changes to `userShared` do not affect this build.
        val userShared = userShared.value

        val urlBuilder = StringBuilder(url)
        val hasQueryParams = !Uri.parse(url).queryParameterNames.isNullOrEmpty()

        when {
            BuildConfigApp.IS_NEW_PLAT -> appendNewPlatformParams(urlBuilder, hasQueryParams)
            else -> appendLegacyParams(urlBuilder, hasQueryParams)
        }

        // A prefix has always been written by now, so the coroutine can start its parameters with
        // "&".
        asyncBuildUrl(urlBuilder, userShared)
        return urlState.asStateFlow()
    }

    /**
     * Posts the user token and stores its refresh token in the app account
     */
    fun saveUserToken(userToken: LoginResponse?) {
        // A null token is ignored: nothing is posted and no account is touched.
        userToken?.let {
            userTokenLiveData.postValue(it)
            saveUserTokenToActiveAccount(it)
        }
    }

    // ==================== Private Helper Methods ====================
    private fun loadFooter() {
        // Runs on the IO dispatcher; on failure the handler prints the error and the footer keeps
        // its previous value.
        viewModelScope.launch(LoadErrorHandler(null) + Dispatchers.IO) {
            footerFlow.value = getFooter.load()
        }
    }

    private fun asyncBuildUrl(urlBuilder: StringBuilder, userShared: UserShared?) {
        viewModelScope.launch(UrlErrorHandler(null)) {
            if (flavorHelper.appendUserVerificationToPartnerUrl()) {
                // Publishes the URL again for every player-data emission, not only the first one.
                getPlayerData().collect { playerData ->
                  loginResponse?.let {
                      // Currency from the shared user wins; `playerData.currencyId` is used only
                      // when the user or its short name is null.
                      val currencyShortName = userShared?.currencyShortName ?: playerData.currencyId
                      val isVerified = playerData.isVerified
                      // Only added when a login response was recorded; otherwise the URL is
                      // published with just the platform parameters.
                      urlBuilder.append("&token=")
                          .append(it.accessToken)
                          .append("&currency=")
                          .append(currencyShortName)
                          .append("&verified=")
                          .append(isVerified.toInt())
                  }
                    urlState.value = urlBuilder.toString()
                }
            } else {
                // When the flavor skips verification, the URL is published at once without waiting
                // for player data.
                urlState.value = urlBuilder.toString()
            }
        }
    }

    private fun setLoginResponse(response: LoginResponse?) {
        loginResponseState.value = response
    }

    private fun saveUserTokenToActiveAccount(userToken: LoginResponse) {
        // Only the first account of this application's type is updated; with no such account, the
        // refresh token is not saved.
        accountManager.getAccountsByType(BuildConfigApp.APPLICATION_ID)
            .firstOrNull()
            ?.let { account ->
                accountManager.setUserData(
                    account,
                    "user_token_key",
                    userToken.refreshToken
                )
            }
    }

    private fun appendNewPlatformParams(url: StringBuilder, hasQueryParams: Boolean) {
        with(url) {
            appendParamPrefix(hasQueryParams)
            append("lng=").append(sharedPrefs.languageCode)
                .append("&uniqueId=").append(sharedPrefs.uniqueId)
                .append("&deviceName=").append("${Build.MANUFACTURER}_${Build.MODEL}")
                .append("&hideHeader=").append(true)
        }
    }

    private fun appendLegacyParams(url: StringBuilder, hasQueryParams: Boolean) {
        url.appendParamPrefix(hasQueryParams)
            .append("hideHeader=").append(true)
    }

    /**
     * Returns the same builder so callers can keep chaining appends.
     */
    private fun StringBuilder.appendParamPrefix(hasQueryParams: Boolean): StringBuilder =
        append(if (hasQueryParams) "&" else "?")

    // ==================== Error Handlers ====================
    private class LoadErrorHandler(
        private val function: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            // Both handlers are created with a null callback, so printing the stack trace is their
            // only effect.
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    /**
     * Catches failures from `asyncBuildUrl`; after a failure, `urlState` keeps its last value,
     * which may still be the empty string.
     */
    private class UrlErrorHandler(
        private val function: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }
}
