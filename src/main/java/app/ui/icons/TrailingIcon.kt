package app.ui.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * The trailing "verified" icon of an input, drawn in its own colours; a null icon draws nothing.
 * Source form of the compiled IconsKt.TrailingIcon.
 */
@Composable
fun TrailingIcon(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
) {
    if (icon != null) {
        Icon(painter = icon, contentDescription = "Verified", modifier = modifier, tint = Color.Unspecified)
    }
}
