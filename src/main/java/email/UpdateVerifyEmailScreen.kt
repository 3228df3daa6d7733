/*
 * Shows the email verification code entry without its own verify step: it collects the
 * verification view model's state for the countdown, loading flag, input type and digit count, and
 * forwards resend taps and every code change to the caller's lambdas. By default the view model
 * comes from Hilt through its assisted factory, built for the Email verification type.
 */
package email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.verify.profile.VerifyUserViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.data.prefs.TranslationsPrefService
import verify.base.BaseVerifyScreen
import verify.base.getEmailIconRes

@Composable
fun UpdateVerifyEmailScreen(
    modifier: Modifier = Modifier,
    model: VerifyUserViewModel = hiltViewModel<VerifyUserViewModel, VerifyUserViewModel.Factory> { factory ->
        createViewModel(factory)
    },
    onResend: () -> Unit = {},
    onCodeChanged: (String) -> Unit = {}
) {
    // The initial state gives the first frame its values before the flow emits. The code is
    // checked by the caller, so the screen shows no verify button.
    val uiState by model.uiState.collectAsState(model.initialState)

    val verificationCodeSentToEmail =
        TranslationsPrefService.account.verificationCodeSentToEmail

    // When the state carries no OTP type, the input falls back to numeric; the title comes from
    // translation prefs, not from the view model.
    BaseVerifyScreen(
        modifier = modifier,
        title = verificationCodeSentToEmail,
        painter = painterResource(getEmailIconRes()),
        countdownSeconds = uiState.otpTimeInSeconds,
        isLoading = uiState.isLoading,
        type = uiState.otpType ?: VerificationInputType.NUMERIC,
        inputCount = uiState.otpCount,
        showVerify = false,
        onResendClick = { onResend() },
        onCodeChange = { onCodeChanged(it) },
    )
}

private fun createViewModel(factory: VerifyUserViewModel.Factory): VerifyUserViewModel =
    factory.create(VerificationType.Email, null, null)
