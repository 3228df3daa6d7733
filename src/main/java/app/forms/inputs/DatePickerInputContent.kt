/*
 * Wraps the date picker icon in a2_2.a, which receives the click callback and the enabled flag;
 * b2_2.b draws the icon itself with tint l2_2.a().E().
 */
package app.forms.inputs

import androidx.compose.runtime.Composable
import t2.a2_2
import t2.b2_2
import t2.l2_2
import v3.d_2

internal class DatePickerInputContent(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val painter: d_2
) {

    @Composable
    fun renderDatePicker() {
        a2_2.a(
            onClick = onClick,
            enabled = enabled
        ) {
            b2_2.b(
                painter,
                "date picker",
                tint = l2_2.a().E()
            )
        }
    }
}
