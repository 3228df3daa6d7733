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
import verify.base.BaseVerifyScreen
import verify.base.getMobileIconRes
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

    // Runs on first composition with the initial code, then again each time the model's code
    // changes.
    LaunchedEffect(uiState.code) {
        onCodeChanged(uiState.code)
    }

    // Keyed on the flag, so the callback fires once each time canResend becomes true, including at
    // first composition.
    LaunchedEffect(uiState.canResend) {
        if (uiState.canResend) {
            onCanResend()
        }
    }

    BaseVerifyScreen(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        mobileNumber = TranslationsPrefService.account.verificationCodeSentToMobile,
        icon = IconDrawables.drawable(getMobileIconRes()),
        remainingSeconds = uiState.remainingSeconds,
        isLoading = uiState.isLoading,
        inputType = uiState.inputType,
        inputCount = uiState.inputCount,
        showBackButton = showBackButton,
        onResendClick = {
            model.resendMobileVerification()
        },
        onValueChanged = { text ->
            currentCode = text
            model.verifyMobile(text)
        },
        onDismiss = onDismiss
    )
}
