/*
 * Two small composables draw theme-accented markers: a filled circle and a tinted icon. Both
 * default to the sport accent colour from ThemeWrapper.
 */
package components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.dotSpacing
import app.theme.ThemeWrapper
import app.theme.toComposeColor

@Composable
fun dot(
    modifier: Modifier = Modifier,
    size: Dp = 8.dp,
    color: Color = ThemeWrapper.sportColors.accentColor.toComposeColor(),
    padding: PaddingValues = PaddingValues(horizontal = dotSpacing)
) {
    // Padding is applied before size, so the circle keeps the given diameter and the padding only
    // adds space around it. The background is then clipped to CircleShape.
    Box(
        modifier = modifier
            .padding(padding)
            .size(size)
            .background(color, CircleShape)
    )
}

@Composable
fun sportIconDot(
    sportIcon: Painter,
    modifier: Modifier = Modifier,
    size: Dp = 14.dp,
    color: Color = ThemeWrapper.sportColors.accentColor.toComposeColor()
) {
    // The tint replaces the painter's own colours with color. Size makes a square icon, 14 dp by
    // default.
    Icon(
        painter = sportIcon,
        contentDescription = "",
        modifier = modifier
            .size(size),
        tint = color
    )
}
