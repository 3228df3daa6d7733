/*
 * Supplies the app's Material 3 buttons: filled, outlined, link, small, icon-only and
 * icon-with-text. Each one takes its colours, an optional icon and an onClick that does nothing by
 * default. TextFilledButton and TextOutlinedButton share the private ButtonLabel for their
 * icon-then-text row. IconTextButton is TextFilledButton with a surface-container palette and a
 * required icon.
 */
package buttonkit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A filled button with a label and an optional leading icon.
 */
@Composable
fun TextFilledButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    disabledContainerColor: Color = containerColor.copy(alpha = 0.4f),
    icon: Painter? = null,
    iconTint: Color = contentColor,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit = {},
) {
    // When disabled, the container defaults to containerColor at 40% alpha and the content to
    // contentColor at 60% alpha; for example, an opaque primary becomes alpha 0.4 when enabled is
    // false.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = contentColor.copy(alpha = 0.6f),
        ),
        contentPadding = contentPadding,
    ) {
        // iconTint defaults to contentColor, so the icon matches the label unless the caller gives
        // another tint.
        ButtonLabel(text, icon, iconTint)
    }
}

/**
 * An outlined button with a label and an optional leading icon.
 */
@Composable
fun TextOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.outline,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    containerColor: Color = Color.Transparent,
    icon: Painter? = null,
    onClick: () -> Unit = {},
) {
    // The BorderStroke is built here, so it does not follow the disabled state by itself; its
    // colour is dropped to 40% alpha by hand when enabled is false.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(1.dp, if (enabled) borderColor else borderColor.copy(alpha = 0.4f)),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        // The outlined variant has no separate tint, so its icon always takes contentColor.
        ButtonLabel(text, icon, contentColor)
    }
}

/**
 * A text-only link, underlined on request, with an optional trailing icon.
 */
@Composable
fun TextLinkButton(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = MaterialTheme.colorScheme.primary,
    fontWeight: FontWeight? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    underline: Boolean = false,
    icon: Painter? = null,
    onClick: () -> Unit = {},
) {
    // The Text gets its colour explicitly, so the TextButton's own content colour does not reach
    // the label.
    TextButton(onClick = onClick, modifier = modifier) {
        Row(horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.CenterVertically) {
            // The underline is the only decoration; with underline false, textDecoration is null
            // and the style's own decoration applies.
            Text(
                text = text,
                style = style,
                color = color,
                fontWeight = fontWeight,
                textDecoration = if (underline) TextDecoration.Underline else null,
            )
            // The icon here trails the text, unlike the leading icons of the filled and outlined
            // buttons.
            if (icon != null) {
                Spacer(Modifier.width(4.dp))
                // The icon takes the same colour as the text and is sized 16 dp.
                Icon(painter = icon, contentDescription = null, tint = color, modifier = Modifier.size(16.dp))
            }
        }
    }
}

/**
 * A compact filled button, optionally bordered, with a small label.
 */
@Composable
fun SmallFilledButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    borderColor: Color = Color.Transparent,
    icon: Painter? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: () -> Unit = {},
) {
    // The 1 dp border is always present; its Transparent default hides it. The padding of 12 by 4
    // dp makes this button more compact than Material's default padding.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(containerColor = buttonColor, contentColor = contentColor),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
    ) {
        // In this button the icon comes before the label, 16 dp in size and tinted with
        // contentColor.
        if (icon != null) {
            Icon(painter = icon, contentDescription = null, tint = contentColor, modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
        }
        // TextUnit.Unspecified leaves the size to the text style the button provides.
        Text(text = text, fontSize = fontSize)
    }
}

/**
 * A bare icon button with no background.
 */
@Composable
fun PlainIconButton(
    icon: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = MaterialTheme.colorScheme.onSurface,
    onClick: () -> Unit = {},
) {
    // enabled is passed to the IconButton, so it ignores clicks while false.
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // The explicit tint is used in every state.
        Icon(painter = icon, contentDescription = null, tint = tint)
    }
}

/**
 * A filled button showing an icon beside its label.
 */
@Composable
fun IconTextButton(
    icon: Painter,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    onClick: () -> Unit = {},
) {
    // No iconTint is passed, so the icon takes contentColor.
    TextFilledButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        containerColor = containerColor,
        contentColor = contentColor,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * A round filled button holding a single icon.
 */
@Composable
fun IconFilledButton(
    icon: Painter,
    modifier: Modifier = Modifier,
    buttonColor: Color = MaterialTheme.colorScheme.primary,
    tint: Color = MaterialTheme.colorScheme.onPrimary,
    onClick: () -> Unit = {},
) {
    // The circle is added after the caller's modifier, so any padding the caller sets lies outside
    // the filled circle.
    IconButton(onClick = onClick, modifier = modifier.background(buttonColor, CircleShape)) {
        Icon(painter = icon, contentDescription = null, tint = tint)
    }
}

/**
 * Emits an optional leading icon and the label into the enclosing button's row.
 */
@Composable
private fun ButtonLabel(text: String, icon: Painter?, iconTint: Color) {
    if (icon != null) {
        // An 18 dp icon with an 8 dp gap puts the icon and the label side by side.
        Icon(painter = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
    }
    // The label has no colour of its own, so it takes the content colour set by the enclosing
    // button.
    Text(text = text)
}
