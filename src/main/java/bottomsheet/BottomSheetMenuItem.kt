/*
 * Draws one selectable row of a bottom sheet menu, with its colours taken from the Material colour
 * scheme according to the selection state.
 */
package bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * One row of a bottom sheet menu. A selected row is highlighted, and with showIndicator it also
 * shows a dot before its text.
 */
@Composable
fun BottomSheetMenuItem(
    text: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    showIndicator: Boolean = false,
    shape: Shape = RectangleShape,
    onClick: () -> Unit = {},
) {
    // The scheme is read once, so the background, the dot and the text all come from the same
    // theme.
    val colors = MaterialTheme.colorScheme
    // Clip comes before background and clickable, so both the highlight and the ripple follow the
    // shape; padding comes after clickable, so the padded area is tappable too.
    Row(
        modifier = modifier
            .clip(shape)
            .background(if (isSelected) colors.secondaryContainer else colors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An unselected row gets neither dot nor spacer, so a selected row's text starts 16 dp
        // further right (8 dp dot plus 8 dp gap).
        if (showIndicator && isSelected) {
            Box(Modifier.size(8.dp).background(colors.primary, CircleShape))
            Spacer(Modifier.width(8.dp))
        }
        // Each text colour is paired with its background: onSecondaryContainer on
        // secondaryContainer, and onSurface on surface.
        Text(text = text, color = if (isSelected) colors.onSecondaryContainer else colors.onSurface)
    }
}
