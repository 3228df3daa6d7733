/*
 * Provides an alternative Buttons implementation that matches the default one for the primary and
 * negative roles but draws the tertiary role as an outlined secondary button; every parameter,
 * including the icon, is forwarded unchanged.
 */
package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import casino.ui.buttons.NegativeButtonOutlined
import casino.ui.buttons.PrimaryButtonFilled
import casino.ui.buttons.SecondaryButtonOutlined

internal class TemplateXButtons : Buttons {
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
        // This is the only role that differs from DefaultButtons, which uses TertiaryButtonFilled
        // without an icon there.
        SecondaryButtonOutlined(
            text = text,
            modifier = modifier,
            enabled = enabled,
            icon = icon,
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
