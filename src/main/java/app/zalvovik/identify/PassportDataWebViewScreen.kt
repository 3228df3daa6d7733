package app.zalvovik.identify

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.util4.fragmentActivity
import info.InfoBottomSheetDialog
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
    // Support clicks always open the support sheet; callers control only history and back.
    val context = LocalContext.current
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
        onSupportClick = { context.fragmentActivity?.let { InfoBottomSheetDialog.show(it.supportFragmentManager) } },
    )
}
