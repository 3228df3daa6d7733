/*
 * Draws one label-value line for detail lists. Row measures the unweighted label and icon first,
 * and the weighted value fills what is left. Clicking is wired in only when a handler is given.
 */
package texts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A label at the start and its value at the end, the value on at most [maxLines] lines, then the
 * optional [icon]. With [onClick] the whole row is clickable.
 */
@Composable
fun LabelValueRow(
    modifier: Modifier,
    label: String,
    value: String,
    maxLines: Int = 1,
    icon: Painter? = null,
    onClick: (() -> Unit)? = null,
) {
    // then() adds clickable only when there is a handler, so rows without onClick show no ripple
    // and take no taps. Padding follows clickable, so the 4 dp strips are inside the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label has no weight, so it keeps its full width; a very long label leaves the value
        // less room.
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The weight takes all width the label and icon leave, so SpaceBetween has nothing to
        // spread and TextAlign.End pushes the text to the end. For example, in 300 dp with a 100
        // dp label and a 20 dp icon, the value gets 180 dp, 172 dp after its start padding.
        Text(
            text = value,
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.End,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
        // With no icon nothing is drawn, and the value runs to the row's end.
        icon?.let {
            Icon(it, contentDescription = null, modifier = Modifier.padding(start = 4.dp).size(16.dp))
        }
    }
}
