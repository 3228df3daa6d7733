/*
 * Draws a fixed-size rounded tile with an optional icon above an optional one-line title. The
 * enabled flag changes only appearance (opacity, font weight and which icon is shown), while
 * iconOnly alone decides whether the tile responds to clicks.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * Fixed tile size of 90 by 56 dp, created on first use.
 */
private val widthHint: Lazy<Dp> = lazy { 90.dp }
private val heightHint: Lazy<Dp> = lazy { 56.dp }
/**
 * One shape is shared by the background, the border and the clip, so all three follow the same 16
 * dp corners.
 */
private val cornerShape = RoundedCornerShape(16.dp)

@Composable
private fun CardTitleText(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Medium,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Several defaults depend on earlier parameters: iconOverride falls back to icon, iconTint to
 * contentColor and borderColor to backgroundColor. Changing one base value therefore recolors the
 * others unless they are passed explicitly.
 */
@Composable
fun IconCardButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter? = null,
    iconOverride: Painter? = icon,
    enabled: Boolean = false,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    iconTint: Color = contentColor,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    borderColor: Color = backgroundColor,
    borderWidth: Dp = 1.dp,
    selected: Boolean = false,
    iconOnly: Boolean = true,
    onClick: () -> Unit = {}
) {
    // When enabled: opaque border, stronger background, override icon and its weight; otherwise dimmed.
    val opacity = if (!enabled) 0.4f else 1.0f
    // For example, a disabled tile draws its background at 0.1 alpha, its border at 0.4 and its
    // icon at 0.7; an enabled tile uses 0.25, 1.0 and 1.0.
    val backgroundAlpha = if (!enabled) 0.1f else 0.25f
    val fontWeight = if (enabled) FontWeight.SemiBold else FontWeight.Medium
    val resolvedIcon = if (enabled) iconOverride else icon

    var column = modifier
        .width(widthHint.value)
        .height(heightHint.value)
        .background(backgroundColor.copy(alpha = backgroundAlpha), cornerShape)
        .border(BorderStroke(borderWidth, borderColor.copy(alpha = opacity)), cornerShape)
        .clip(cornerShape)
    // Clipping before clickable keeps the press indication inside the rounded corners. With the
    // default iconOnly true, the tile handles clicks even while enabled is false.
    column = column.clickable(enabled = iconOnly) { onClick() }

    // Padding is added after clickable, so the padded edges are part of the click target.
    Column(
        modifier = column.padding(start = Dimens.cardHorizontalPadding, end = Dimens.cardHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No icon is drawn when the resolved painter is null, for example when an enabled tile is
        // given an explicit null iconOverride.
        resolvedIcon?.let {
            val iconAlpha = if (!enabled) 0.7f else 1.0f
            Icon(
                painter = it,
                contentDescription = text,
                modifier = Modifier
                    .alpha(iconAlpha)
                    .padding(vertical = Dimens.iconVerticalPadding)
                    .size(20.dp),
                tint = iconTint
            )
        }
        // Null or empty text hides the title, and the check also smart-casts text to a non-null
        // String.
        if (!text.isNullOrEmpty()) {
            CardTitleText(
                text = text,
                modifier = Modifier.padding(vertical = Dimens.titleVerticalPadding),
                fontWeight = fontWeight,
                color = contentColor
            )
        }
    }
}
