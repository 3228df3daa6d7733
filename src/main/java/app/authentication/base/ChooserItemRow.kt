/*
 * Renders a chooser entry as a column holding a text-and-check row over an optional divider. The
 * caller decides selection, position and whether the entry can be tapped, and the row keeps no
 * state of its own.
 */
package app.authentication.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.model.ChooserItemEntity

/**
 * One entry of a chooser list: its localized name, or its plain name, with a check mark when
 * selected and a divider below unless it is the last. Only a selectable row takes clicks.
 */
@Composable
fun ChooserItemRow(
    item: ChooserItemEntity,
    isSelected: Boolean,
    isLastItem: Boolean,
    isSelectable: Boolean,
    onClick: () -> Unit,
) {
    // With enabled false, clickable ignores taps and shows no ripple, so an unselectable entry
    // still looks like the others but does nothing.
    Column(modifier = Modifier.fillMaxWidth().clickable(enabled = isSelectable, onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A string resource id wins over the name, and with neither the text is empty instead
            // of failing. The weight lets the text take all the space before the check mark.
            Text(
                text = item.nameResId?.let { stringResource(it) } ?: item.name.orEmpty(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
            )
            // Selection is shown twice, by the primary text colour and by the check icon; the icon
            // has no content description.
            if (isSelected) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
        // Skipping the divider on the last item keeps the list from ending in a line.
        if (!isLastItem) HorizontalDivider()
    }
}
