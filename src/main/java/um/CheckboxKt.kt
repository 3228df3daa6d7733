package um

import androidx.compose.foundation.d
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.x
import androidx.compose.foundation.layout.y
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.coroutine.c_2
import spacer.RowSpacer
import t2.l2_2
import t2.x_2
import t2.y_2
import t2.z_2
import ui.chips.LabelText
import x1.b_2
import x1.w0_2
import app.promo.AppColors

@Composable
fun CheckBox(
    colors: x_2 = y_2.b(
        l2_2.a().K(),
        l2_2.a().u(),
        l2_2.a().a()
    ),
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Keyed on `checked`, so a new value from the caller replaces any locally toggled state;
    // between such changes the local copy drives the box.
    var checkedState by remember(checked) { mutableStateOf(checked) }
    val checkboxModifier = Modifier.x(AppColors.checkboxMinWidth())

    // With a null `onCheckedChange` a null handler is passed on, so `checkedState` is never
    // changed from here.
    z_2.a(checkedState, onCheckedChange?.let { callback ->
        return@let {
            // Local state is set before the callback, so the box shows the click even if the
            // caller never passes back a new `checked`.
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
    // A row click reports the negation of the `checked` parameter, not of the inner box's local
    // state.
    Row(
        modifier = modifier.d(onClick = {
            onCheckedChange(!checked)
        }),
        horizontalArrangement = b_2.a.f(),
        verticalAlignment = c_2.a.i()
    ) {
        LabelText(
            text = text,
            style = l2_2.c().n()
        )
        // The spacing is only added when a subtitle is present.
        subtitle?.let {
            w0_2.a(Modifier.y(AppColors.textSpacing()))
            LabelText(
                text = subtitle,
                style = l2_2.c().n()
            )
        }

        RowSpacer()

        CheckBox(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
