/*
 * Drives a registration verification screen: on creation it fetches the OTP settings that match
 * the verification type, copies the input count, input type and resend time into state, and, if
 * asked, requests a code at once for the given address. Two public request methods start
 * code-sending flows and fold each emission or network error into state through updateState.
 * Because updateState resets loading and error unless they are passed, every state change also
 * clears the spinner and any earlier error.
 */
package com.selvetia.casino.feature.verify.registration

import account.VerificationCodeFlow
import account.VerificationFlow
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.consent2.AppDialogManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import registration.RegistrationVerificationState
import app.verification.GetVerificationSettingsUseCase

class RegistrationVerificationViewModel @AssistedInject constructor(
    @Assisted private val verificationType: VerificationType,
    @Assisted private val getCodeImmediately: Boolean,
    @Assisted private val emailOrMobile: String,
    private val getVerificationCode: VerificationFlow,
    private val getDormantVerificationCode: VerificationCodeFlow,
    private val getVerificationSettingsUseCase: GetVerificationSettingsUseCase,
) : BaseMviViewModel<RegistrationVerificationState>() {

    @AssistedFactory
    interface Factory {
        fun create(
            verificationType: VerificationType,
            getCodeImmediately: Boolean,
            emailOrMobile: String,
        ): RegistrationVerificationViewModel
    }

    /**
     * Lazy, so the text is only read when the base class first needs the initial state;
     * EmailOrMobile and EmailAndMobile share one text, and None yields an empty string.
     */
    override val initialState by lazy { RegistrationVerificationState(verificationText = getVerificationText(verificationType)) }

    init {
        launchInitialLoad()
    }

    private fun getVerificationText(verificationType: VerificationType): String =
        when (verificationType) {
            VerificationType.Email -> TranslationsPrefService.account.verificationText4
            VerificationType.MobileNumber -> TranslationsPrefService.account.verificationText3
            VerificationType.EmailOrMobile -> TranslationsPrefService.account.verificationText2
            VerificationType.EmailAndMobile -> TranslationsPrefService.account.verificationText2
            VerificationType.None -> ""
        }

    /**
     * Mobile types map to SMS_REGISTRATION and all others to EMAIL_REGISTRATION; the settings call
     * runs on the IO dispatcher.
     */
    private suspend fun requestVerificationStatus(type: VerificationType) = withContext(Dispatchers.IO) {
        val actionType = if (type.isMobileVerification) {
            VerificationActionType.SMS_REGISTRATION
        } else {
            VerificationActionType.EMAIL_REGISTRATION
        }
        getVerificationSettingsUseCase(actionType)
    }

    private fun showErrorMessage(apiError: String) {
        AppDialogManager.showError(apiError)
    }

    /**
     * showLoading defaults to false and error to null, so each call clears both unless given,
     * while the other fields default to the current state; e.g.
     * updateState(verificationCodeSuccess = true) sets that flag, hides loading, drops the error
     * and keeps otpCount, otpType and otpTimeInSeconds.
     */
    private fun updateState(
        showLoading: Boolean = false,
        error: String? = null,
        verificationCodeSuccess: Boolean = currentState.verificationCodeSuccess,
        otpCount: Int = currentState.otpCount,
        otpType: VerificationInputType = currentState.otpType,
        otpTimeInSeconds: Long = currentState.otpTimeInSeconds,
    ) {
        mutableState.update {
            it.copy(
                showLoading = showLoading,
                error = error,
                verificationCodeSuccess = verificationCodeSuccess,
                otpCount = otpCount,
                otpType = otpType,
                otpTimeInSeconds = otpTimeInSeconds,
            )
        }
    }

    private fun launchInitialLoad() {
        // An exception here is only printed and ends the coroutine, so the settings update and the
        // immediate code request after it are skipped.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            updateState(showLoading = true)
            val otpVerificationSetting = requestVerificationStatus(verificationType)
            // Besides storing the settings, this call hides the loading shown above, since
            // showLoading is not passed.
            updateState(
                otpCount = otpVerificationSetting.inputCount,
                otpType = otpVerificationSetting.inputType,
                otpTimeInSeconds = otpVerificationSetting.resendTimeInSeconds
            )
            // Uses the address given at construction; requestVerificationCode returns at once if
            // it is empty.
            if (getCodeImmediately) {
                requestVerificationCode(emailOrMobile)
            }
        }
    }

    fun requestDormantVerificationCode(
        userName: String,
        emailOrMobile: String,
    ) {
        // An empty address returns without launching anything or touching state.
        if (emailOrMobile.isEmpty()) return
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            getDormantVerificationCode.createFlow(userName, verificationType, emailOrMobile, 8)
                .onStart {
                    // Loading is shown when collection starts; the next emission or error clears
                    // it through updateState's defaults.
                    updateState(showLoading = true)
                }
                .catchNetworkError {
                    // Unlike requestVerificationCode, this path also shows the error in a dialog
                    // before storing it in state.
                    showErrorMessage(it.errorMessage)
                    updateState(error = it.errorMessage)
                }
                .collect {
                    // Only an emitted true counts as success; false or null set the flag to false.
                    updateState(verificationCodeSuccess = it == true)
                }
        }
    }

    fun requestVerificationCode(emailOrMobile: String) {
        if (emailOrMobile.isEmpty()) return
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // There is no onStart here, so this request does not show loading; network errors are
            // only stored in state.
            getVerificationCode.startVerification(verificationType, emailOrMobile)
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                }
                .collect {
                    updateState(verificationCodeSuccess = it == true)
                }
        }
    }
}
