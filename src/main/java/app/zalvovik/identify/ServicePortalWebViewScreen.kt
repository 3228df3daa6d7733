package app.zalvovik.identify

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.consent2.AppDialogManager
import app.ui.loading.LoadingLayout
import casino.ui.buttons.historyButton
import com.selvetia.casino.feature.zalvovik.identify.IdentificationViewModel
import com.selvetia.data.prefs.TranslationsPrefService

@Composable
fun ServicePortalWebViewScreen(
    modifier: Modifier = Modifier,
    model: IdentificationViewModel = hiltViewModel(),
    readOnly: Boolean = true,
    onReload: () -> Unit = { },
    onBack: () -> Unit,
) {
    // Starts as null, so loading shows until urlFlow emits a non-empty link.
    val link by model.urlFlow().collectAsState(initial = null)

    // A phone-check result of exactly true replaces the collected link with the phone-check page.
    // False or null falls back to the link.
    val url = if (model.getPhoneCheckResult() == true) "https://wallet.1cupis.ru/auth/pin/phone-check" else link

    LoadingLayout(
        modifier = t_2.f(modifier, 0f, 1, null),
        showLoading = url.isNullOrEmpty()
    ) {
        url?.let {
            // Closing dismisses the dialog through AppDialogManager rather than calling onBack.
            WebViewContent(
                url = it,
                modifier = t_2.f(Modifier, 0f, 1, null),
                showBackButton = !readOnly,
                extendLimitsSection = TranslationsPrefService.account.extendLimitsSection,
                topBarContent = { historyButton(onClick = onReload) },
                onBack = onBack,
                onClose = { AppDialogManager.dismissDialog() }
            )
        }
    }

    // Keyed on model, so onScreenStarted runs once per view-model instance, not on every
    // recomposition.
    LaunchedEffect(model) {
        model.onScreenStarted()
    }
}
