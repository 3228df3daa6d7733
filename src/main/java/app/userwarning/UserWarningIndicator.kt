package app.userwarning

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import app.util4.OnResume
import com.selvetia.casino.domain.enums.kyc.KycStatus
import com.selvetia.casino.feature.profile.userwarning.UserWarningViewModel
import com.selvetia.data.enums.Kyc
import com.selvetia.data.prefs.TranslationsPrefService
import components2.userInfo

/**
 * The Kotlin form of UserWarningKt.UserWarningIndicator. With [showKycDocs] set (the KYC
 * documents are on screen) the internal-documents warning is not shown.
 */
@Composable
fun UserWarningIndicator(
    modifier: Modifier = Modifier,
    viewModel: UserWarningViewModel = hiltViewModel(),
    showKycDocs: Boolean = false,
    onKycButtonClick: ((Kyc) -> Unit)? = null,
) {
    val state by viewModel.uiState.collectAsState(viewModel.initialState)
    // The warning is built again on every resume, so it goes once the player is verified.
    OnResume { viewModel.dismissWarning() }
    val inProgress = state.disableButton ||
        state.status == KycStatus.InProcess.ordinal || state.status == KycStatus.Pending.ordinal
    if (state.showWarning && state.status != KycStatus.Verified.ordinal &&
        (!showKycDocs || state.kyc != Kyc.INTERNALDOCS)
    ) {
        val kyc = state.kyc
        userInfo(
            text = state.message ?: AnnotatedString(""),
            modifier = modifier.fillMaxWidth(),
            label = state.title,
            buttonText = if (inProgress) TranslationsPrefService.account.verificationInProcess else state.buttonText,
            showButton = state.showButton,
            buttonDisabled = inProgress,
            onButtonClick = kyc?.let { { onKycButtonClick?.invoke(it) } },
        )
    }
}
