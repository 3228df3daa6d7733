package com.selvetia.casino.feature.verify.email

import androidx.lifecycle.viewModelScope
import app.verification.EmailCodeSender
import app.verification.VerifyKeyUseCase
import app.verify.email.VerifyEmailLinkState
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the email-link verification screen: resending the link and checking the token it carries.
 */
class VerifyEmailLinkViewModel(
    private val resendVerificationLinkToEmail: EmailCodeSender,
    private val verifyClientLinkEmail: VerifyKeyUseCase
) : BaseMviViewModel<VerifyEmailLinkState>() {

    /**
     * The initial [VerifyEmailLinkState] of this [VerifyEmailLinkViewModel], created lazily.
     *
     * @see createInitialState
     */
    private val state by lazy { createInitialState() }

    /**
     * The lazy property makes every read return the same instance.
     */
    override val initialState: VerifyEmailLinkState
        get() = state

    /**
     * Called, when view is ready. Clears the verification result.
     */
    override fun onReady() {
        // Null is passed explicitly because leaving it out would keep the current result. This
        // call also clears loading, error and resendSuccess.
        updateState(verificationSuccess = null)
    }

    /**
     * Requests a new verification link to be sent to [emailAddress].
     */
    fun resendVerificationLink(emailAddress: String) {
        // The handler is registered under CoroutineExceptionHandler's key, so exceptions escaping
        // this coroutine are printed instead of going to the default uncaught-exception handling.
        viewModelScope.launch(Dispatchers.IO + ExceptionHandler(CoroutineExceptionHandler)) {
            val response = resendVerificationLinkToEmail.send(emailAddress)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { apiError -> updateState(error = apiError.message) }
            // Each emitted value also ends the loading state, since showLoading defaults to false.
            response.collect { updateState(resendSuccess = it) }
        }
    }

    /**
     * Verifies the given email verification token.
     *
     * @param token the verification token; ignored when empty or when already verified.
     */
    fun verifyToken(token: String) {
        if (token.isEmpty()) return
        // After a successful verification, later tokens start no further request.
        if (currentState.verificationSuccess == true) return

        viewModelScope.launch(Dispatchers.IO + VerifyExceptionHandler(CoroutineExceptionHandler)) {
            val response = verifyClientLinkEmail.verify(token)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { apiError ->
                    updateState(error = apiError.message, verificationSuccess = false)
                }
            response.collect { updateState(verificationSuccess = it) }
        }
    }

    /**
     * Handler that prints exceptions thrown in the `ViewModel` scope
     * while resending the verification link.
     */
    class ExceptionHandler(
        key: CoroutineContext.Key<CoroutineExceptionHandler>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Handler that prints exceptions thrown in the `ViewModel` scope
     * while verifying the `token`.
     */
    class VerifyExceptionHandler(
        key: CoroutineContext.Key<CoroutineExceptionHandler>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Helper method responsible for creating the initial [VerifyEmailLinkState]
     * for the current [VerifyEmailLinkViewModel].
     *
     * @return a new [VerifyEmailLinkState].
     */
    private fun createInitialState(): VerifyEmailLinkState = VerifyEmailLinkState()

    /**
     * Helper method that reduces and updates the current [VerifyEmailLinkState].
     *
     * @param resendSuccess when [resendSuccess] is **true** means that
     * the request to resend email verification succeeded.
     * @param verificationSuccess the result of the token verification, or null when unknown;
     * defaults to the current value.
     * @param error the error that occurred while resending the link or verifying the token.
     * @param showLoading shows a loading while waiting for network requests.
     */
    private fun updateState(
        resendSuccess: Boolean = false,
        verificationSuccess: Boolean? = currentState.verificationSuccess,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        // Every call writes all four fields. resendSuccess, showLoading and error fall back to
        // false, false and null unless passed, so each update clears the loading flag and any
        // earlier error. Only verificationSuccess keeps its current value by default.
        mutableState.update {
            it.copy(
                resendSuccess = resendSuccess,
                verificationSuccess = verificationSuccess,
                showLoading = showLoading,
                error = error
            )
        }
    }
}
