/*
 * Bottom sheet body that loads a given URL in the shared web screen with default options.
 */
package briravex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun WebViewBottomSheetContent(
    modifier: Modifier = Modifier,
    url: String,
) {
    BaseBriraVexWebScreen(
        modifier = modifier,
        urlToOpen = url
    )
}
