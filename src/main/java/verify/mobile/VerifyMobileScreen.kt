package verify.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.consent2.AppDialogManager
import verify.base.BaseVerifyScreen
import verify.base.getMobileIconRes
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.casino.feature.verify.profile.VerifyUserViewModel
import resources.icons.IconDrawables
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The factory lambda runs only when the view model is first created in its store. Later changes to
 * initialCode or initialMobileNumber do not reach an existing model.
 */
@Composable
fun VerifyMobileScreen(
    modifier: Modifier = Modifier,
    title: String? = null,
    initialMobileNumber: String? = null,
    initialCode: String? = null,
    subtitle: String? = null,
    model: VerifyUserViewModel =
        hiltViewModel<VerifyUserViewModel, VerifyUserViewModel.Factory> { factory ->
            factory.create(
                VerificationType.MobileNumber,
                initialCode,
                initialMobileNumber
            )
        },
    showBackButton: Boolean = false,
    onCodeChanged: (text: String) -> Unit = {},
    onCanResend: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    val uiState by model.uiState.collectAsState(initial = model.initialState)
    var currentCode by remember { mutableStateOf("") }

    // Runs on first composition with the empty code, then again each time the typed code changes.
    LaunchedEffect(currentCode) {
        onCodeChanged(currentCode)
    }

    // Shows the state's message (a refused code's) each time it changes, as on the email screen.
    LaunchedEffect(uiState.message) {
        AppDialogManager.showMessage(uiState.message)
    }

    // A verified code closes the screen, as on the email screen.
    LaunchedEffect(uiState.verified) {
        if (uiState.verified) onDismiss()
    }

    BaseVerifyScreen(
        modifier = modifier,
        title = title,
        description = subtitle,
        message = TranslationsPrefService.account.verificationCodeSentToMobile,
        painter = IconDrawables.drawable(getMobileIconRes()),
        countdownSeconds = uiState.otpTimeInSeconds,
        isLoading = uiState.isLoading,
        type = uiState.otpType ?: VerificationInputType.NUMERIC,
        inputCount = uiState.otpCount,
        showBack = showBackButton,
        onResendClick = {
            // The resend button shows once the countdown has run out: a code may be sent again.
            model.resendMobileVerification()
            onCanResend()
        },
        onCodeChange = { text ->
            currentCode = text
        },
        onVerifyClick = { text -> model.verifyMobile(text) },
        onBackClick = onDismiss
    )
}
