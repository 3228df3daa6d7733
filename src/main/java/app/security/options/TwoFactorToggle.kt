/*
 * A labelled switch for one security option, with a description under it that follows the switch's
 * state. The composable keeps no state: it draws isChecked as given and reports taps through
 * onCheckedChanged. The caller must store the new value and pass it back in, or the switch stays
 * where it was.
 */
package app.security.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A security option: its name beside a switch, and below them the description of the current state.
 */
@Composable
fun TwoFactorToggle(
    optionName: String,
    descriptionTextOn: String,
    descriptionTextOff: String,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChanged: (Boolean) -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the name all the width the switch leaves, so the switch stays at the
            // end however long the name is.
            Text(
                text = optionName,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge,
            )
            Switch(checked = isChecked, onCheckedChange = onCheckedChanged)
        }
        // Shows descriptionTextOn while isChecked is true and descriptionTextOff while it is
        // false.
        Text(
            text = if (isChecked) descriptionTextOn else descriptionTextOff,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
