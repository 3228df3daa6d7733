/*
 * Shows the mobile verification code screen by reading a VerifyUserViewModel's state into the
 * shared BaseVerifyScreen layout. Typed codes and resend taps go only to the caller's callbacks;
 * this screen never asks the view model to verify or resend.
 */
package verify.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import verify.base.BaseVerifyScreen
import verify.base.getMobileIconRes
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.casino.feature.verify.profile.VerifyUserViewModel
import resources.icons.IconDrawables
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * By default the view model is created for mobile verification with no initial code or number.
 */
@Composable
fun UpdateVerifyMobileScreen(
    modifier: Modifier = Modifier,
    model: VerifyUserViewModel =
        hiltViewModel<VerifyUserViewModel, VerifyUserViewModel.Factory> { factory ->
            factory.create(
                VerificationType.MobileNumber,
                null,
                null
            )
        },
    onResendClick: () -> Unit = {},
    onCodeChanged: (text: String) -> Unit = {},
) {
    // Until the flow emits, the view model's initialState drives the first frame.
    val uiState by model.uiState.collectAsState(initial = model.initialState)
    // The code-sent sentence is the title here, while VerifyMobileScreen passes it as the message.
    val subtitle = TranslationsPrefService.account.verificationCodeSentToMobile
    // A null otpType falls back to numeric input.
    BaseVerifyScreen(
        modifier = modifier,
        title = subtitle,
        painter = IconDrawables.drawable(getMobileIconRes()),
        countdownSeconds = uiState.otpTimeInSeconds,
        isLoading = uiState.isLoading,
        type = uiState.otpType ?: VerificationInputType.NUMERIC,
        inputCount = uiState.otpCount,
        onCodeChange = { onCodeChanged(it) },
        onResendClick = { onResendClick() }
    )
}
