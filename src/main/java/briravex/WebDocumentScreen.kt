/*
 * Shows the partner document page, whose URL comes from a string resource, in the shared web
 * screen and keeps the client's popups disabled while this screen is on screen.
 */
package briravex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import bradafen.TelvonexClient

@Composable
fun WebDocumentScreen(
    modifier: Modifier = Modifier,
    onActionClick: ((String) -> Unit)? = null,
    onBack: () -> Unit = {},
) {

    // Popups are switched off once, on first composition; the dispose block below restores them
    // with the call's default argument when the screen leaves composition.
    LaunchedEffect(Unit) {
        TelvonexClient.setPopupEnabled(false)
    }

    DisposableEffect(Unit) {
        onDispose {
            TelvonexClient.setPopupEnabled()
        }
    }

    BaseBriraVexWebScreen(
        urlToOpen = stringResource(StringIds.third_partner_document_url),
        modifier = modifier,
        onActionClick = onActionClick,
        onBack = onBack
    )
}
