/*
 * Draws one clickable menu row with a label that fills the free width and, when an icon resource
 * is given, an icon after it. It shares the bottom gap, minimum height, clipping and surface
 * background used by the other menu rows.
 */
package app.casino.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.promo.itemHorizontalPadding
import unnamed.menuItemMinHeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun SingleMenuItem(
    modifier: Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    shape: Shape = RoundedCornerShape(0.dp),
    enabled: Boolean = true,
    iconRes: Int? = null,
    onMenuItemClick: () -> Unit,
    iconColor: Color = MaterialTheme.colorScheme.outline,
) {
    // The alpha comes after background in the chain, so when disabled only the label and icon fade
    // to 0.3 while the background stays opaque.
    Row(
        modifier = modifier
            .padding(bottom = 1.dp)
            .heightIn(min = menuItemMinHeight)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainer, shape)

            // Клик по строке
            .clickable { onMenuItemClick() }
            // Неактивный пункт отображается полупрозрачным
            .alpha(if (enabled) 1f else 0.3f),

        verticalAlignment = Alignment.CenterVertically
    ) {
        // Текст строки

        MenuLabel(
            text = text,
            modifier = Modifier
                .padding(horizontal = itemHorizontalPadding)
                .weight(1f),
            color = color,
            TextAlign.Start
        )
        // The label is weighted, so the icon keeps its own width and the label takes the rest.
        // When iconRes is null the label fills the whole row.
        iconRes?.let {
            MenuIcon(
                painterResource(it),
                modifier = Modifier.padding(horizontal = itemHorizontalPadding),
                color = iconColor,
            )
        }
    }
}
