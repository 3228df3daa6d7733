package gamefilter2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Clears the focus and hides the software keyboard when disposed.
 */
internal class FocusKeyboardEffect(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : DisposableEffectResult {
    /**
     * Forced clear drops focus even from a node that would keep it. The controller may be null
     * when no software keyboard is available.
     */
    override fun dispose() {
        focusManager.clearFocus(true)
        keyboardController?.hide()
    }
}
