package app.zalvovik.identify

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.SupportNavigator
import casino.ui.buttons.HistoryButton
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Shows the passport data page at [url] in a web view.
 */
@Composable
fun PassportDataWebViewScreen(
    url: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onHistoryClick: () -> Unit = {},
    onBack: () -> Unit,
) {
    // Support clicks always go to SupportNavigator; callers control only history and back.
    ZalvovikIdentificationWebView(
        url = url,
        modifier = modifier.fillMaxSize(),
        showAppBar = !enabled,
        title = TranslationsPrefService.account.extendLimitsSection,
        actions = {
            HistoryButton {
                onHistoryClick()
            }
        },
        onBack = onBack,
        onSupportClick = { SupportNavigator.open() },
    )
}
