package email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.verify.profile.VerifyUserViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import icons.drawable
import verification.BaseVerifyScreen
import verification.getEmailIconRes

/**
 * Resend taps and code edits go to the caller's callbacks, not to the view model, which here only
 * supplies timer, block and input settings.
 */
@Composable
fun UpdateVerifyEmailScreen(
    modifier: Modifier = Modifier,
    model: VerifyUserViewModel = hiltViewModel<VerifyUserViewModel, VerifyUserViewModel.Factory> { factory ->
        createViewModel(factory)
    },
    onResend: () -> Unit = {},
    onCodeChanged: (String) -> Unit = {}
) {
    // The initial state gives the first frame its values before the flow emits.
    val uiState by model.uiState.collectAsState(model.initialState)

    val verificationCodeSentToEmail =
        TranslationsPrefService.account.verificationCodeSentToEmail

    // Timer visibility comes straight from the state's canShowTimer.
    val requestInProgress = uiState.canShowTimer

    BaseVerifyScreen(
        modifier = modifier,
        title = verificationCodeSentToEmail,
        icon = getEmailIconRes().drawable,
        block = uiState.blockTime,
        canShowTimer = requestInProgress,
        inputType = uiState.inputType,
        verificationCodeLength = uiState.codeLength,
        onResendClicked = { onResend() },
        onTextChanged = { onCodeChanged(it) },
    )
}

private fun createViewModel(factory: VerifyUserViewModel.Factory): VerifyUserViewModel =
    factory.create(VerificationType.Email, null, null)
