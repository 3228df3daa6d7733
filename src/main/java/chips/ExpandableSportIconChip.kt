/*
 * A chip that is only a tinted icon until it is selected, then animates its name into view beside
 * the icon. The packed colour is converted once and used for the icon, the name and the background
 * tint, so all three stay in step.
 */
package chips

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A sport's chip: its icon, and its name only while selected. [color] is the packed color of the
 * icon and the name; the selected chip gets a light tint of it behind them.
 */
@Composable
fun ExpandableSportIconChip(
    text: String,
    icon: Painter,
    color: Long,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // toULong selects the Color constructor that takes Compose's packed value. Color(Long) would
    // instead read the number as an ARGB value.
    val contentColor = Color(color.toULong())
    // The clip comes before clickable and background, so both the ripple and the tint stay inside
    // the rounded corners. Padding comes last, so the tap area includes it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .background(if (selected) contentColor.copy(alpha = 0.15f) else Color.Transparent)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name doubles as the content description, so the icon keeps an accessible label while
        // the text is hidden.
        Icon(painter = icon, contentDescription = text, modifier = Modifier.size(20.dp), tint = contentColor)
        // Uses AnimatedVisibility's default enter and exit, so the chip widens when selected and
        // narrows again when deselected.
        AnimatedVisibility(visible = selected) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 4.dp),
                color = contentColor,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
