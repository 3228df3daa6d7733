/*
 * Shows support text through showPlaceholder, leaving its other parameters at their defaults.
 */
package app.forms.inputs

import androidx.compose.runtime.Composable

internal class BaseFormInputSupportContent(
    private val text: String
) {

    @Composable
    fun renderSupportText() {
        showPlaceholder(
            placeholder = text
        )
    }
}
