/*
 * Runs passkey sign-in for a screen. At construction it copies a Boolean stream from the
 * enabled-check provider into a StateFlow. When asked, it collects request JSON from the options
 * provider and passes each value to Credential Manager. Successful responses are posted to a
 * LiveData; flow errors are shown in a dialog and posted as an error, while failures of the
 * credential call are only logged. Both jobs run in viewModelScope on the IO dispatcher with a
 * handler that prints uncaught exceptions.
 */
package com.selvetia.app.application.authentication.signin

import android.content.Context
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.utils.AppLogger
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import app.consent2.AppDialogManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import login.PasskeyStatusProvider
import login.ShowPasskeyLoginProvider

class PasskeySignInViewModel(
    private val getPasskeyLoginOptionsUseCase: PasskeyStatusProvider,
    private val getIsPasskeyLoginEnabledUseCase: ShowPasskeyLoginProvider,
    private val context: Context,
) : BaseViewModel() {

    private val credentialManager: CredentialManager = CredentialManager.create(context)
    /**
     * Starts as null, so observers see null until a credential response is posted.
     */
    private val authResultLiveData by lazy(::createAuthResultLiveData)
    private val loadingStateFlow by lazy(::createLoadingStateFlow)
    /**
     * Reading loadingStateFlow here forces its lazy creation during construction, so the exposed
     * flow holds false until the provider emits.
     */
    private val passkeyEnabled = loadingStateFlow.asStateFlow()

    init {
        // Runs from init, so the enabled state is collected for as long as viewModelScope is
        // alive.
        observePasskeyEnabled()
    }

    private fun observePasskeyEnabled() {
        viewModelScope.launch(ExceptionLogger() + Dispatchers.IO) {
            getIsPasskeyLoginEnabledUseCase()
                .collect {
                    // A value equal to the current one does not notify StateFlow collectors.
                    loadingStateFlow.emit(it)
                }
        }
    }

    fun observeLoginOptions() {
        viewModelScope.launch(OptionsExceptionLogger() + Dispatchers.IO) {
            // collect suspends on each item, so sign-in attempts run one after another.
            getPasskeyLoginOptionsUseCase.invoke()
                .onStart {
                    setFailure(true)
                }
                .catch {
                    // catch only sees exceptions from the provider flow, because exceptions inside
                    // performPasskeySignIn are handled there.
                    setFailure(false)
                    showError(it.extractErrorMessage())
                }.collect { passkeyOption ->
                    performPasskeySignIn(passkeyOption)
                }
        }
    }

    fun getAuthResult(): LiveData<GetCredentialResponse?> = authResultLiveData

    fun getPasskeyEnabled() = passkeyEnabled

    // Requests a passkey credential for the given request JSON and publishes the response.
    private suspend fun performPasskeySignIn(passkeyOption: String?) {
        try {
            // Whitespace is trimmed, and a null option is replaced by an empty string instead of
            // being skipped.
            val credentialOption = GetPublicKeyCredentialOption(passkeyOption?.trim() ?: "")
            val credentialRequest = GetCredentialRequest(listOf(credentialOption))
            Log.d("sadgsdfgsdfgsdfgsdfg", credentialRequest.toString())
            val getCredentialResponse = withContext(Dispatchers.IO) {
                credentialManager.getCredential(
                    context = context,
                    request = credentialRequest,
                )
            }
            Log.d("sadgsdfgsdfgsdfgsdfg", "Authentication successful: ${getCredentialResponse.credential.type}")
            authResultLiveData.postValue(getCredentialResponse)
        } catch (e: Exception) {
            Log.e("sadgsdfgsdfgsdfgsdfg", "Authentication failed: ${e.message}")
        }
    }

    /**
     * Used only by observeLoginOptions; no callback is passed there, so it only prints the stack
     * trace.
     */
    private class OptionsExceptionLogger(
        private val function: ((Throwable) -> Unit)? = null,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    /**
     * Same behaviour as OptionsExceptionLogger, used for the enabled-state job.
     */
    private class ExceptionLogger(private val function: ((Throwable) -> Unit)? = null) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    private fun createLoadingStateFlow(): MutableStateFlow<Boolean> = MutableStateFlow(false)

    private fun createAuthResultLiveData() = MutableLiveData<GetCredentialResponse?>(null)

    private fun showError(apiError: String?) {
        AppDialogManager.showErrorDialog(apiError)
        postError(ErrorInfo.newBuilder().setTitle(TranslationsPrefService.login.loginForm).setMessage(apiError).build())
        // A null message is logged as the text "null" through toString.
        AppLogger.error(apiError.toString())
    }
}
