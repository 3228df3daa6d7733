/*
 * Shows a Material 3 switch with an optional label filling the remaining row width;
 * SwitchWithLabel keeps a local checked value reset by its checked parameter, flips it on each
 * toggle and then forwards the value to onCheckedChange if one is given.
 */
package un

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
private fun SwitchLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    style: TextStyle? = null
) {
    // A color set in the given style wins; the color parameter is used only when the style is null
    // or its color is unspecified.
    val labelColor = style?.color?.takeIf { it.isSpecified } ?: color
    val textStyle = style ?: LocalTextStyle.current
    Text(text, modifier, labelColor, maxLines = 3, style = textStyle)
}

@Composable
fun SwitchWithLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Unlike CheckBox, the switch toggles locally even with a null callback, since the lambda it
    // receives is never null.
    var checkedState by remember(checked) { mutableStateOf(checked) }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty label is skipped, leaving the switch alone at the start of the row.
        if (text.length > 0) {
            SwitchLabel(text, Modifier.weight(1f), style = style)
        }
        Switch(
            modifier = Modifier,
            checked = checkedState,
            onCheckedChange = {
                checkedState = it
                onCheckedChange?.invoke(it)
            }
        )
    }
}
