/*
 * Wraps ButtonWithIcon as the app bar's back button. It fixes the background to the theme's
 * surfaceContainerLowest color and passes the icon, modifier and click handler through unchanged.
 */
package app.ui.appbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import resources.icons.IconDrawables
import ui.button.ButtonWithIcon

@Composable
fun AppBarBackButton(
    modifier: Modifier = Modifier,
    icon: Painter = IconDrawables.getPlaceholderIcon(),
    onClick: () -> Unit,
) {
    ButtonWithIcon(
        icon = icon,
        modifier = modifier,
        backgroundColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        onClick = onClick,
    )
}
