/*
 * Wraps the Material 3 checkbox: CheckBox keeps a local checked value that the caller's checked
 * parameter resets, and CheckBoxWithText puts a label, an optional subtitle and that checkbox in a
 * clickable row, both reporting taps through onCheckedChange.
 */
package um

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import spacer.RowSpacer
import ui.chips.LabelText
import app.promo.AppColors

@Composable
fun CheckBox(
    colors: CheckboxColors = CheckboxDefaults.colors(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.onSurfaceVariant,
        MaterialTheme.colorScheme.onPrimary
    ),
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Keyed on checked, so a new value from the caller overrides any local toggle.
    var checkedState by remember(checked) { mutableStateOf(checked) }
    val checkboxModifier = Modifier.widthIn(min = AppColors.checkboxMinWidth())

    // A null callback passes null to the checkbox, which then does not toggle, so the local value
    // stays put.
    Checkbox(checkedState, onCheckedChange?.let { callback ->
        return@let {
            checkedState = it
            callback(it)
        }
    }, checkboxModifier, enabled, colors)
}

@Composable
fun CheckBoxWithText(
    text: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit) = {},
) {
    // Row taps report the inverse of the checked parameter, not of the box's local state: if the
    // caller never updates checked from false, every row tap reports true.
    Row(
        modifier = modifier.clickable(onClick = {
            onCheckedChange(!checked)
        }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabelText(
            text = text,
            style = MaterialTheme.typography.bodyMedium
        )
        // The spacer and subtitle appear only when subtitle is non-null, so an empty string still
        // adds the gap.
        subtitle?.let {
            Spacer(Modifier.width(AppColors.textSpacing()))
            LabelText(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        RowSpacer()

        CheckBox(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
