/*
 * Provides the default Buttons implementation, which maps each of the three button roles onto a
 * casino.ui composable and forwards text, modifier, enabled flag, icon and click handler
 * unchanged, with the tertiary role as the one exception.
 */
package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import casino.ui.buttons.NegativeButtonOutlined
import casino.ui.buttons.PrimaryButtonFilled
import casino.ui.buttons.TertiaryButtonFilled

internal class DefaultButtons : Buttons {
    @Composable
    override fun renderPrimary(
        text: String,
        modifier: Modifier,
        enabled: Boolean,
        icon: Painter?,
        onClick: () -> Unit,
    ) {
        PrimaryButtonFilled(
            text = text,
            modifier = modifier,
            enabled = enabled,
            icon = icon,
            onClick = onClick
        )
    }

    @Composable
    override fun renderTertiary(
        text: String,
        modifier: Modifier,
        enabled: Boolean,
        icon: Painter?,
        onClick: () -> Unit,
    ) {
        // The tertiary role uses the filled tertiary style, and icon is not passed on, so this
        // button renders without the caller's icon.
        TertiaryButtonFilled(
            text = text,
            modifier = modifier,
            enabled = enabled,
            onClick = onClick
        )
    }

    @Composable
    override fun renderNegative(
        text: String,
        modifier: Modifier,
        enabled: Boolean,
        icon: Painter?,
        onClick: () -> Unit,
    ) {
        NegativeButtonOutlined(
            text = text,
            modifier = modifier,
            enabled = enabled,
            icon = icon,
            onClick = onClick
        )
    }
}
