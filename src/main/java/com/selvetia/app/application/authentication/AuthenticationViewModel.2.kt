package com.selvetia.app.application.authentication

import android.accounts.Account
import android.os.Build
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import com.selvetia.casino.domain.enums.popups.DialogType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.SportUserToken
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyLoginRequest
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.AppLogger
import popups.PopupManager
import session.SessionState

internal class AuthenticationViewModel {

    /**
     * Installed under the standard exception-handler key, so uncaught failures in these launches
     * print their stack trace and then go to the optional callback. With a null callback they are
     * only printed.
     */
    class CoroutineErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val function: ((t: Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    private fun loadCaptcha() = appScope.launch(
        CoroutineErrorHandler(CoroutineExceptionHandler, null)
    ) {
        captchaUseCase.invoke()
            .catchNetworkError { error ->
                AppLogger.logError(error.errorMessage)
                showMessage(
                    ErrorInfo.builder()
                        .title(TranslationsPrefService.getLogin().loginForm)
                        .message(error.errorMessage)
                        .build()
                )
            }
            .collect { captchaState.value = it }
    }

    private fun runAutoLogin(accounts: Array<Account>, source: String) = appScope.launch(
        CoroutineErrorHandler(CoroutineExceptionHandler, null)
    ) {
        // Only the first stored account is used. An empty array ends in the same unavailable path
        // as missing login data.
        val account = accounts.firstOrNull()
        if (account == null) {
            onAutoLoginUnavailable()
            return@launch
        }
        val userName = account.name
        val password = accountManager.getPassword(account)
        val token = accountManager.getUserData(account, "user_token_key")
        val clientId = accountManager.getUserData(account, "client_id")
        val isTokenLoginEnabled = tokenLoginEnabledUseCase.invoke()
        // A stored token takes precedence. Stored credentials are tried only when token login is
        // not allowed.
        if (canLoginWithToken(token, isTokenLoginEnabled)) {
            loginWithToken(token!!, clientId)
        } else if (canLoginWithCredentials(userName, password)) {
            login(userName, password, source)
        } else {
            onAutoLoginUnavailable()
        }
    }

    fun runPasskeyLogin(request: PasskeyLoginRequest) = appScope.launch(
        CoroutineErrorHandler(CoroutineExceptionHandler, null)
    ) {
        val uniqueId = deviceInfo.uniqueId
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL
        // The device name and unique id always replace whatever the incoming request carried. The
        // device name is the manufacturer and model joined by one space.
        passkeyLoginUseCase.invoke(request.copy(deviceName = deviceName, uniqueId = uniqueId))
            .catchNetworkError { error ->
                handleLoginError(error, userName = null, password = null)
            }
            .collect { user ->
                onUserLoggedIn(user, null, null, AuthenticationFlowType.TOKEN_LOGIN)
            }
    }

    private fun showLoginPrompt(user: UserShared) = appScope.launch(
        CoroutineErrorHandler(CoroutineExceptionHandler, null)
    ) {
        val settings = settingsRepository.getSettings()
        val promptOnLogin = settings.brandSettings?.features?.promptOnLogin
        val promptLimits = user.promptLimits
        if (shouldShowLoginPrompt(promptOnLogin, promptLimits)) {
            dialogManager.showPopup(PopupManager.Popup.LoginPrompt)
        } else {
            dialogManager.showDialog(DialogType.RESPONSIBLE_GAMING_SETTINGS)
        }
    }

    private suspend fun collectSportUserToken(
        tokenFlow: Flow<SportUserToken>,
        flowType: AuthenticationFlowType
    ) {
        tokenFlow
            .catchNetworkError { error ->
                loginInProgress.set(false)
                setLoading(false)
                if (error.errorCode == 2013) {
                    loginErrorLiveData.postValue(true)
                }
                // An active session finishes the flow even when the token request failed
                if (SessionState.getInstance().isActive()) {
                    onLoginCompleted(flowType)
                    return@catchNetworkError
                }
                if (error.isMaintenanceError) {
                    _maintenanceFlow.emit(true)
                } else {
                    showError(error.errorMessage)
                }
            }
            .catch { throwable ->
                loginInProgress.set(false)
                setLoading(false)
                showError(throwable.message)
            }
            .collect {
                loginInProgress.set(false)
                onLoginCompleted(flowType)
            }
    }
}
