/*
 * Lays out a row with the label, an info icon right after it, and the switch pushed to the
 * trailing edge. The switch reports every toggle to onCheckedChange, and the row holds no checked
 * state of its own.
 */
package bonusviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import resources.icons.IconDrawables

/** A labelled switch; the info icon after the label calls [onInfoClick]. */
@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    text: String,
    onCheckedChange: (Boolean) -> Unit = {},
    onInfoClick: () -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The padding comes before clickable, so only the icon's own area takes taps, not the 4dp
        // margins on either side.
        Icon(
            IconDrawables.getInfoIcon(),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 4.dp).clickable(onClick = onInfoClick),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The weighted row takes all the leftover width and ends-aligns the switch, which keeps
        // the label and icon at the start.
        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
            // enabled turns off only the switch; the info icon stays clickable.
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        }
    }
}
