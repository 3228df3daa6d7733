/*
 * Runs the full email verification flow: resend and verify taps go straight to the view model,
 * whose state feeds the countdown, input type and digit count. Two effects react to that state,
 * one showing each new message in an app dialog and one calling onVerified once the state reports
 * success. The default view model is built through Hilt's assisted factory for the Email
 * verification type.
 */
package email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.verify.profile.VerifyUserViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import app.consent2.AppDialogManager
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import resources.icons.IconDrawables
import verify.base.BaseVerifyScreen
import verify.base.getEmailIconRes

@Composable
fun VerifyEmailScreen(
    modifier: Modifier = Modifier,
    title:String? = null,
    subtitle:String? = null,
    model: VerifyUserViewModel = hiltViewModel<VerifyUserViewModel, VerifyUserViewModel.Factory> { factory ->
        createVerifyUserViewModel(factory)
    },
    onVerified: () -> Unit = {},
) {
    // Until the flow emits, the view model's initial state supplies the first frame.
    val uiState by model.uiState.collectAsState(model.initialState)
    val inputValue = remember { mutableStateOf("") }

    // Shows the state's message each time it changes
    LaunchedEffect(uiState.message) {
        AppDialogManager.showMessage(uiState.message)
    }

    // Keyed on the flag, so it runs on first composition and again only when the flag changes; a
    // true state calls onVerified, and a change back to false does nothing.
    LaunchedEffect(uiState.verified) {
        if (uiState.verified) {
            onVerified()
        }
    }

    val verificationCodeSentToEmail =
        TranslationsPrefService.account.verificationCodeSentToEmail

    // Caller title and subtitle go to the heading, while the translated sent-to-email text is
    // passed as the message.
    BaseVerifyScreen(
        modifier = modifier,
        title=title,
        description = subtitle,
        message = verificationCodeSentToEmail,
        painter = IconDrawables.drawable(getEmailIconRes()),
        countdownSeconds = uiState.otpTimeInSeconds,
        type = uiState.otpType ?: VerificationInputType.NUMERIC,
        inputCount = uiState.otpCount,
        onResendClick = { model.resendEmailVerification() },
        onCodeChange = {
            inputValue.value = it
        },
        onVerifyClick = { model.verifyEmail(it) },
    )
}

private fun createVerifyUserViewModel(factory: VerifyUserViewModel.Factory): VerifyUserViewModel {
    return factory.create(VerificationType.Email, null, null)
}
