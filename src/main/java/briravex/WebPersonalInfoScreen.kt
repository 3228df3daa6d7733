/*
 * Opens the partner profile page, whose URL comes from a string resource, in the shared web
 * screen. Unlike the other wrappers, both action callbacks are required and forwarded unchanged.
 */
package briravex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.StringIds

@Composable
fun WebPersonalInfoScreen(
    modifier: Modifier = Modifier,
    onCustomAction: (String.() -> Unit),
    onActionClick: ((String) -> Unit),
    onBack: () -> Unit = {},
) {
    BaseBriraVexWebScreen(
        urlToOpen = stringResource(StringIds.third_partner_profile_url),
        onCustomAction = onCustomAction,
        onActionClick = onActionClick,
        modifier = modifier,
        onBack = onBack
    )
}
