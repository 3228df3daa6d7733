/*
 * Turns an HTML string into annotated text and reports taps that land on a link.
 */
package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.util4.htmlToAnnotated
import casino.ui.texts.ClickableText

/**
 * HTML text; a tap on one of its links ("link" annotations) hands the link's target to
 * [onLinkClick].
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit = {},
) {
    val linkColor = MaterialTheme.colorScheme.secondary
    // The parse is cached and redone only when the text or the theme's link color changes.
    val annotated = remember(text, linkColor) { htmlToAnnotated(text, linkColor) }
    // The tap offset is checked against link annotations covering that one character, and the
    // first match wins. A tap outside any link does nothing.
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onBackground,
    ) { offset ->
        annotated.getStringAnnotations("link", offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
    }
}
