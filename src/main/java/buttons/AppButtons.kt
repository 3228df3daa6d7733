package buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import buttonkit.TextFilledButton

/** The main action of a screen, in the primary colors. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    TextFilledButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        onClick = onClick,
    )
}

/** A side action beside or instead of the primary one, in the colors the caller gives. */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.secondary,
    contentColor: Color = MaterialTheme.colorScheme.onSecondary,
    onClick: () -> Unit = {},
) {
    TextFilledButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick,
    )
}

/** A borderless button: an optional icon before its text, both in the given colours. */
@Composable
fun AppTextButton(
    text: String,
    modifier: Modifier = Modifier,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    iconTint: Color = contentColor,
    icon: Painter? = null,
    onClick: () -> Unit = {},
) {
    TextButton(onClick = onClick, modifier = modifier) {
        icon?.let { Icon(it, null, Modifier.padding(end = 8.dp), tint = iconTint) }
        Text(text, color = contentColor)
    }
}
