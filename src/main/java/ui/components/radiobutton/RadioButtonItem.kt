/*
 * Renders one 56.dp tall, full-width selectable row with a radio button and a label. The row and
 * the radio button both call the same onClick. The shown state comes only from the selected
 * argument, so the caller must change selected itself for a tap to show.
 */
package ui.components.radiobutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ui.chips.LabelText

@Composable
fun RadioButtonItem(
    label: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    color: Color = MaterialTheme.colorScheme.surfaceContainer,
    shape: Shape = RectangleShape,
    onClick: () -> Unit = {},

) {
    Row(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .background(color, shape)
            .clickable(
                role = Role.RadioButton,
            ) { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        RadioButton(
            selected = selected,
            onClick = { onClick() },
            colors = RadioButtonDefaults.colors(
                unselectedColor = MaterialTheme.colorScheme.outline,
                selectedColor = MaterialTheme.colorScheme.primary,
            ),
        )
        LabelText(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
