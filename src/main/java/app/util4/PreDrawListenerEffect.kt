/*
 * Disposal result that removes the given pre-draw listener from the view's tree observer when
 * keyboardState's effect is disposed.
 */
package app.util4

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class PreDrawListenerEffect(
    private val view: View, private val listener: ViewTreeObserver.OnPreDrawListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
