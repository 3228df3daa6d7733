/*
 * Lays out a menu row inside BaseCard, which receives the click, the enabled flag and the shape.
 * In order, the row holds an optional icon, a title that fills the spare width, an optional text
 * badge and an optional dot badge.
 */
package menuitem

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.BaseCard
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import unnamed.menuItemMinHeight

/**
 * A menu row: its icon (tinted in color when iconHasTint), the title, and the badge's text when
 * there is one. A zero icon resource draws no icon.
 */
@Composable
fun IconTextMenuItem(
    title: String,
    modifier: Modifier = Modifier,
    iconRes: Int = 0,
    badgeType: BadgeEntity? = null,
    color: Color = MaterialTheme.colorScheme.onSurface,
    iconHasTint: Boolean = true,
    showIndicator: Boolean = false,
    enabled: Boolean = true,
    contentPadding: Shape = MaterialTheme.shapes.medium,
    onClick: () -> Unit = {},
) {
    // contentPadding is passed as the card's shape.
    BaseCard(modifier = modifier, shape = contentPadding, enabled = enabled, onClick = onClick) {
        Row(
            Modifier.fillMaxWidth().heightIn(min = menuItemMinHeight).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconRes != 0) {
                // Color.Unspecified keeps the drawable's own colours, so a multi-colour icon stays
                // as drawn when iconHasTint is false.
                Icon(
                    painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp).size(24.dp),
                    tint = if (iconHasTint) color else Color.Unspecified,
                )
            }
            // The title always uses onSurface; color tints only the icon.
            Text(title, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface)
            // A badge with null or empty text draws nothing here. The showIndicator dot is
            // separate, so both badges may show side by side.
            badgeType?.text?.takeIf { it.isNotEmpty() }?.let { Badge { Text(it) } }
            // A Badge with no content draws a small dot.
            if (showIndicator) Badge()
        }
    }
}
