/*
 * Wraps Icon with a required tint colour.
 */
package app.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * An icon drawn in one color.
 */
@Composable
fun ColoredIcon(color: Color, painter: Painter, modifier: Modifier = Modifier) {
    // A null content description leaves the icon out of accessibility.
    Icon(painter = painter, contentDescription = null, modifier = modifier, tint = color)
}
