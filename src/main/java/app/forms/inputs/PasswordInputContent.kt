/*
 * Draws the password icon through b2_2.b with the given description, tinted by getInputTextColor
 * computed from focusState.
 */
package app.forms.inputs

import androidx.compose.runtime.Composable
import t2.b2_2
import v3.d_2
import w2.s1_2

internal class PasswordInputContent(
    private val painter: d_2,
    private val description: String,
    private val focusState: s1_2<Boolean>
) {

    @Composable
    fun renderPassword() {
        b2_2.b(
            painter,
            description,
            tint = getInputTextColor(focusState)
        )
    }
}
