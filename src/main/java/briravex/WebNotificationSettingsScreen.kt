/*
 * Displays the notification settings page at the given URL. Custom actions raised by the page are
 * turned into URL navigation requests and handed to the hosting context.
 */
package briravex

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.navigation3.ActionListener
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.Config

@Composable
fun WebNotificationSettingsScreen(
    modifier: Modifier = Modifier,
    url: String,
    lang: String,
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current

    BaseBriraVexWebScreen(
        urlToOpen = url,
        onCustomAction = {
            navigateToUrl(
                lang = lang,
                context = context,
                url = it,
            )
        },
        modifier = modifier,
        onBack = onBack
    )
}

/**
 * Joins the configured origin, the language and the page's path with no separator, so lang "en"
 * and path "/x" give originUrl + "en/x". A null or empty path becomes NavigateAction.Nothing.
 */
private fun navigateToUrl(
    lang: String,
    context: Context?,
    url: String?,
) {

    val action = if (!url.isNullOrEmpty()) {
        NavigateAction.OpenUrl(Config.originUrl + lang + url)
    } else {
        NavigateAction.Nothing
    }

    // Only a context implementing ActionListener receives the action; a null or other context
    // drops it silently.
    if (context is ActionListener) {
        context.onActionEvent(action, null, null)
    }
}
