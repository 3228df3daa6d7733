/*
 * Draws a full-row click target: a row with a minimum height, clipped to the given shape and
 * filled with the surface container colour. The text takes the free width, and an optional icon
 * sits at the end.
 */
package menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.menuItemMinHeight

/** A tappable row with a text and, when showIcon, a trailing icon. */
@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    shape: Shape,
    showIcon: Boolean = false,
    icon: Int? = null,
    iconTint: Color = MaterialTheme.colorScheme.outline,
    onClick: () -> Unit = {},
) {
    // Order matters here. Clipping before background and clickable keeps the fill and the ripple
    // inside the shape. Padding comes last, so it insets only the content and the padded area
    // still responds to taps.
    Row(
        modifier = modifier
            .heightIn(min = menuItemMinHeight)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainer, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets long text take the remaining width and pushes the icon to the end.
        Text(text, Modifier.weight(1f), color = textColor, style = MaterialTheme.typography.bodyLarge)
        // The icon needs both showIcon and a non-null icon; either one alone shows nothing.
        if (showIcon && icon != null) Icon(painterResource(icon), null, tint = iconTint)
    }
}
