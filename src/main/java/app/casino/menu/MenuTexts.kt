/*
 * Three small themed composables for menu rows: a label, a second label that only delegates to it,
 * and a trailing icon.
 */
package app.casino.menu

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** A menu row's label. */
@Composable
fun MenuLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Overflow ends in an ellipsis and the style is always bodyLarge, so a caller can change only
    // text, colour, alignment and modifier.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/** A label drawn on a menu button. */
@Composable
fun MenuLabelText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Passes no colour, so the onSurface default always applies.
    MenuLabel(text = text, modifier = modifier, textAlign = textAlign)
}

/** A menu row's trailing icon. */
@Composable
fun MenuIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outline,
) {
    // With no content description, accessibility services skip the icon; the tint defaults to the
    // outline colour.
    Icon(painter = painter, contentDescription = null, modifier = modifier, tint = color)
}
