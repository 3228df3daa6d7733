/*
 * Shows the information detail screen filling its available size with item navigation turned off,
 * and rewrites relative link targets against the data's base URL before passing them on.
 */
package information.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.feature.information.detail.InformationDetailData

@Composable
fun InformationDetailScreen(
    modifier: Modifier = Modifier,
    onLinkClick: (url: String, title: String) -> Unit = { _, _ -> },
    onBackClick: () -> Unit = {},
    data: InformationDetailData?,
) {
    // A link is treated as absolute only when it starts with "http" in any case, so "HTTPS:..."
    // passes unchanged; for "terms", the base URL is joined in front with no separator added.
    BaseInformationDetailContent(
        modifier = modifier.fillMaxSize(),
        onItemClick = null,
        onBackClick = {
            onBackClick()
        },
        onLinkClick = { uri: String, title: String ->
            onLinkClick(
                if (!uri.startsWith("http", true)) {
                    "${data?.baseUrl}$uri"
                } else {
                    uri
                }, title
            )
        },
        data = data
    )
}
