/*
 * Lays the banner out as a row: an optional icon, then a column that takes the remaining width.
 * The text is parsed again from HTML on each composition.
 */
package banners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

/**
 * A coloured information banner: an optional icon and title over the text, whose HTML links go to
 * onLinkClick, and an optional button under it.
 */
@Composable
fun InfoBanner(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    title: String? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    icon: Int? = null,
    buttonText: String? = null,
    showButton: Boolean = false,
    onLinkClick: (String) -> Unit = {},
    onButtonClick: () -> Unit = {},
) {
    // Built on each recomposition and handed to fromHtml, which attaches it to the links it
    // creates.
    val onLink = object : LinkInteractionListener {
        override fun onClick(link: LinkAnnotation) {
            // Clickable annotations that are not URLs are ignored, so only link targets reach
            // onLinkClick, as strings.
            if (link is LinkAnnotation.Url) onLinkClick(link.url)
        }
    }
    // The background comes before the padding, so the 12 dp inset lies inside the coloured shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, MaterialTheme.shapes.medium)
            .padding(12.dp),
    ) {
        icon?.let { Icon(painterResource(it), null, Modifier.padding(end = 8.dp)) }
        // weight(1f) gives the column the width left after the icon, so long text wraps instead of
        // pushing the icon out.
        Column(Modifier.weight(1f)) {
            title?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
            // Only the plain text of the given AnnotatedString is parsed, so any styles or
            // annotations it already carries are dropped.
            Text(AnnotatedString.fromHtml(text.text, linkInteractionListener = onLink), style = MaterialTheme.typography.bodyMedium)
            // Needs both flags; for example, showButton true with an empty buttonText draws no
            // button.
            if (showButton && !buttonText.isNullOrEmpty()) {
                TextButton(onClick = onButtonClick) { Text(buttonText) }
            }
        }
    }
}
