/*
 * Picks an identification page from the view model and shows it in a web view inside
 * LoadingLayout, which is marked loading while the URL is null or empty. The page is a fixed
 * phone-check page when the phone check result is true, and otherwise the link collected from
 * urlFlow. onScreenStarted is called when the screen enters composition.
 */
package app.zalvovik.identify

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.consent2.AppDialogManager
import app.ui.loading.LoadingLayout
import casino.ui.buttons.HistoryButton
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
    // This is null until urlFlow emits, so the layout starts out loading.
    val link by model.urlFlow().collectAsState(initial = null)

    // Only exactly true picks the fixed page; false or null falls back to the flow link.
    val url = if (model.getPhoneCheckResult() == true) "https://wallet.1cupis.ru/auth/pin/phone-check" else link

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = url.isNullOrEmpty()
    ) {
        url?.let {
            // The profile link dismisses the dialog through AppDialogManager rather than calling onBack.
            ZalvovikIdentificationWebView(
                url = it,
                modifier = Modifier.fillMaxSize(),
                showAppBar = !readOnly,
                title = TranslationsPrefService.account.extendLimitsSection,
                actions = { HistoryButton(onClick = onReload) },
                onBack = onBack,
                onMyProfileClick = { AppDialogManager.showDialogVisible() }
            )
        }
    }

    // Keyed on model, so the effect reruns only if a different view model is passed in.
    LaunchedEffect(model) {
        model.onScreenStarted()
    }
}
