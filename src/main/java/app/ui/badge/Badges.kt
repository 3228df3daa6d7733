/*
 * Draws small Material badges and an icon button that carries a count badge. Badge shows an icon
 * when a painter is given and text otherwise. BadgeIconButton stacks a Badge over the corner of a
 * PlainIconButton.
 */
package app.ui.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttonkit.PlainIconButton
import androidx.compose.material3.Badge as MaterialBadge

@Composable
fun Badge(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: Painter? = null,
    containerColor: Color = MaterialTheme.colorScheme.secondary,
    contentColor: Color = MaterialTheme.colorScheme.background,
    iconSize: Dp = 9.dp,
    fontSize: TextUnit = 10.sp,
    lineHeight: TextUnit = 13.sp,
    textAlign: TextAlign = TextAlign.Center,
    contentDescription: String? = null,
) {
    // The also call returns the icon when it is non-null, so the elvis branch is skipped and text
    // is ignored. Only a null icon draws text, which may be the empty default. A missing
    // description falls back to "Badge icon".
    MaterialBadge(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        content = {
            icon?.also { icon ->
                BadgeIcon(icon, contentColor, iconSize, contentDescription ?: "Badge icon")
            } ?: BadgeText(text, contentColor, fontSize, lineHeight, textAlign)
        }
    )
}

@Composable
fun BadgeIconButton(
    count: Int,
    icon: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) {
    // The button sits at TopStart and the badge is aligned on its own, so the badge can sit in a
    // different corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        PlainIconButton(
            icon = icon,
            modifier = Modifier,
            onClick = onClick
        )

        // Zero or negative counts show only the button. For example, a count of 3 shows "3".
        if (count > 0) {
            // The badge is aligned top-end, then moved 6 dp left and 6 dp down, which pulls it
            // inward over the icon.
            Badge(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-6).dp, y = 6.dp),
                text = count.toString()
            )
        }
    }
}

/**
 * The painter keeps its own size unless the size modifier is given.
 */
@Composable
private fun BadgeIcon(
    icon: Painter,
    tint: Color,
    size: Dp,
    contentDescription: String,
) = Icon(painter = icon, contentDescription = contentDescription, modifier = Modifier.size(size), tint = tint)

@Composable
private fun BadgeText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    textAlign: TextAlign,
) = Text(text = text, color = color, fontSize = fontSize, textAlign = textAlign, lineHeight = lineHeight)
