/*
 * Shows a fixed email-settings web page in a BriraVex web view inside LoadingLayout, using web
 * view state remembered from that link. The reload callback is wired to a history button in the
 * app bar, and closing the web view calls onBack.
 */
package app.zalvovik.identify

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.loading.LoadingLayout
import casino.ui.buttons.HistoryButton
import com.selvetia.data.prefs.TranslationsPrefService
import briravex.BriraVexWebView
import briravex.rememberBriraVexWebViewState

@Composable
fun EmailWebViewScreen(
    modifier: Modifier = Modifier,
    readOnly: Boolean = true,
    onReload: () -> Unit = { },
    onBack: () -> Unit,
) {
    val emailSettingsLink = "https://wallet.1cupis.ru/account/settings/email"
    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = emailSettingsLink.isEmpty()
    ) {
        // The app bar is shown only when readOnly is false, so it is hidden by default.
        val state = rememberBriraVexWebViewState(
            emailSettingsLink,
            showAppbar = !readOnly,
            appBarTitle = TranslationsPrefService.account.extendLimitsSection
        )
        BriraVexWebView(
            state = state,
            modifier = modifier.fillMaxSize(),
            appBarActions = { HistoryButton(onClick = onReload) },
            onClose = onBack,
        )
    }
}
