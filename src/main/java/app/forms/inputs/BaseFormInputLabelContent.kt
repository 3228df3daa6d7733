/*
 * Shows the label text through showPlaceholder with the given line limit, coloured by focus.
 */
package app.forms.inputs

import androidx.compose.runtime.Composable
import t2.l2_2
import w2.s1_2

internal class BaseFormInputLabelContent(
    private val text: String,
    private val maxLines: Int,
    private val focusState: s1_2<Boolean>
) {

    @Composable
    fun renderLabel() {
        showPlaceholder(
            placeholder = text,
            maxLines = maxLines,
            color = if (focusState.isInputFocused()) {
                l2_2.a().K()
            } else {
                l2_2.a().E()
            }
        )
    }
}
