/*
 * Draws the chooser icon through b2_2.b with the painter, the fixed description "Chooser" and tint
 * l2_2.a().E().
 */
package app.forms.inputs

import androidx.compose.runtime.Composable
import t2.b2_2
import t2.l2_2
import v3.d_2

internal class ChooserInputContent(
    private val painter: d_2
) {

    @Composable
    fun renderChooser() {
        b2_2.b(
            painter,
            "Chooser",
            tint = l2_2.a().E()
        )
    }
}
