/*
 * Shows the code-entry screen for registration verification, using a view model built by a Hilt
 * assisted factory from the verification type, the immediate-send flag and the target address. The
 * view model's UI state is collected and drives both LoadingLayout, through showLoading, and
 * BaseVerifyContent, through the message, OTP type, digit count and countdown. Entered codes go
 * straight to the caller's onCodeValidated.
 */
package com.selvetia.casino.feature.verify.registration

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.loading.LoadingLayout
import com.selvetia.data.enums.VerificationType
import verify.base.BaseVerifyContent

/**
 * The factory lambda runs only when the view model is first created for the current
 * ViewModelStoreOwner, so later recompositions with a different type or emailOrMobile keep the
 * existing instance.
 */
@Composable
fun RegistrationVerificationScreen(
    type: VerificationType,
    emailOrMobile: String,
    modifier: Modifier = Modifier,
    sendCodeImmediately: Boolean = true,
    model: RegistrationVerificationViewModel = hiltViewModel<RegistrationVerificationViewModel, RegistrationVerificationViewModel.Factory> { factory ->
        factory.create(type, sendCodeImmediately, emailOrMobile)
    },
    onCodeValidated: (
        code: String,
        needResend: Boolean,
    ) -> Unit = { _, _ -> },
) {
    // Passing initialState lets the first frame render before uiState emits anything.
    val state by model.uiState.collectAsState(initial = model.initialState)

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.showLoading,
        backgroundColor = Color.Transparent,
    ) {
        // Resend always targets the emailOrMobile passed in; the first request follows the
        // sendCodeImmediately flag given to the factory.
        BaseVerifyContent(
            code = "",
            modifier = Modifier.fillMaxSize(),
            message = state.verificationText,
            type = state.otpType,
            inputCount = state.otpCount,
            countdownSeconds = state.otpTimeInSeconds,
            onResend = { model.requestVerificationCode(emailOrMobile) },
            onCodeValidated = onCodeValidated,
        )
    }
}
