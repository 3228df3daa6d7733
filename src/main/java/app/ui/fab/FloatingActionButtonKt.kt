package app.ui.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton as MaterialFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.defaultSpacing as spacing

/**
 * A floating action button component.
 *
 * @param modifier Modifier for styling and layout customization.
 * @param shape The shape of the FAB.
 * @param containerColor The background color of the FAB.
 * @param text The text displayed on the FAB.
 * @param contentColor The color of the content (text and icon).
 * @param icon Optional icon painter for the FAB.
 * @param onClick Callback triggered when the FAB is clicked.
 */
@Composable
fun FloatingActionButton(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.large,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    text: String? = null,
    contentColor: Color = MaterialTheme.colorScheme.background,
    icon: Painter? = null,
    onClick: () -> Unit = {},
) {
    // contentColor is also passed explicitly to the icon tint and the label, so both use it
    // regardless of any ambient content color.
    MaterialFloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor
    ) {
        // The caller's modifier is applied here again, so its settings affect the inner row as
        // well as the button.
        Row(
            modifier = modifier.padding(spacing),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without an icon only the label is drawn. The text doubles as the icon's content
            // description, so a null text leaves the icon undescribed.
            icon?.let {
                Icon(
                    modifier = Modifier.padding(end = spacing),
                    painter = it,
                    contentDescription = text,
                    tint = contentColor,
                )
            }
            // return@Row leaves only the row's content lambda. The null check smart-casts text to
            // non-null for FabLabel.
            if (text.isNullOrEmpty()) return@Row
            FabLabel(
                text = text,
                color = contentColor,
            )
        }
    }
}

/**
 * A composable function to display a FAB label.
 *
 * @param text The label text.
 * @param modifier Modifier for styling and layout customization.
 * @param color The text color.
 */
@Composable
private fun FabLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.background,
) =
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        style = MaterialTheme.typography.labelLarge
    )
