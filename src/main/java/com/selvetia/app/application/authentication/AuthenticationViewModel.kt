package com.selvetia.app.application.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.CaptchaAuth
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import com.selvetia.casino.domain.enums.popups.DialogType
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.store.SettingsDataStore
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.dialogs.DialogData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.data.loader.SuspendLoader
import logininfo.LastLoginInfoSource
import app.auth.session.AuthTokenSource

class AuthenticationViewModel(
    private val sportAuth: AuthTokenSource,
    private val dataStore: SettingsDataStore,
    private val loginWithUsernamePassword: UserToken,
    private val logOut: SuspendLoader,
    private val loginInfo: LastLoginInfoSource,
    private val dialogManager: DialogManager,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    // Set when a game-token login starts.
    private val loginInProgress = AtomicBoolean(false)

    val sessionExpired = MutableStateFlow(false)

    var userLiveDataRaw =
        MutableStateFlow(null as UserShared?)

    /**
     * This has no replay and no buffer, so emit suspends until every collector has taken the
     * error. With no collector, the error is lost.
     */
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
            // A CoroutineExceptionHandler is not called for cancellation, so only real failures
            // reach onError.
            onError?.invoke(throwable)
        },
        block = block,
    )

    private fun setSessionExpired(expired: Boolean) {
        sessionExpired.value = expired
    }

    fun observeGameToken(flowType: AuthenticationFlowType) {
        viewModelScope.launch {
            // Each call adds another collector, so after two calls every token starts two logins.
            gameTokenFlow.collect { token ->
                if (!token.isNullOrEmpty()) {
                    // loginWithGameToken launches its own coroutine, so the next token is
                    // collected without waiting for this login to finish.
                    loginWithGameToken(token, flowType)
                } else {
                    setSessionExpired(false)
                }
            }
        }
    }

    fun clearGameToken() {
        launchHandled {
            gameTokenFlow.emit(null)
        }
    }

    /**
     * The null only makes the collector set sessionExpired to false. It takes effect only while
     * observeGameToken is collecting.
     */
    fun cancelGameTokenLogin() {
        launchHandled {
            gameTokenFlow.emit(null)
        }
    }

    private fun loginWithGameToken(
        token: String,
        flowType: AuthenticationFlowType,
    ) {
        launchHandled {
            // onStart runs before the request is sent. onCompletion sits after catchNetworkError,
            // so it runs on success, on a caught error and on cancellation, and sessionExpired
            // always ends false.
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
        launchHandled {
            loginWithUsernamePassword.login(username, password, gToken, captchaAction, captcha)
                .onStart { setSessionExpired(true) }
                .catchNetworkError { error -> handleLoginError(error, gToken, username, password) }
                .collect { user -> onLoginSuccess(user, username, password, flowType) }
        }
    }

    private suspend fun handleLoginError(
        error: APIError,
        gToken: String?,
        username: String?,
        password: String?,
    ) {
        // This is reset before emitting, because emit suspends until collectors take the error.
        setSessionExpired(false)
        loginErrors.emit(error)
    }

    private suspend fun onLoginSuccess(
        user: UserShared,
        username: String?,
        password: String?,
        flowType: AuthenticationFlowType,
    ) {
        setSessionExpired(false)
        userLiveDataRaw.value = user
    }

    fun lambdaFetchLoginInfo() {
        launchHandled {
            val brandSettings = settingsRepository.get().brandSettings
            // Missing brand settings count as disabled. The dismiss closes any dialog shown
            // earlier.
            if (brandSettings == null || !brandSettings.showLastLoginInfo) {
                dialogManager.dismiss(DialogType.LAST_LOGIN_INFO)
                return@launchHandled
            }
            val loginInfoEntity = loginInfo.getLastLoginInfo()
            if (loginInfoEntity != null) {
                dialogManager.show(DialogData.LastLoginInfo(loginInfoEntity))
            } else {
                dialogManager.dismiss(DialogType.LAST_LOGIN_INFO)
            }
        }
    }

    fun handleLogout() {
        launchHandled {
            // The stored data is cleared only after logOut.load() returns. If it throws,
            // launchHandled catches the failure and the data stays.
            logOut.load()
            dataStore.clearAllStoredData()
        }
    }
}
