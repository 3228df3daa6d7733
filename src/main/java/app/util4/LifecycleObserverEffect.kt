/*
 * Disposal result that unregisters the given lifecycle observer, so observeAsState stops updating
 * once its effect leaves composition.
 */
package app.util4

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverEffect(
    private val lifecycle: Lifecycle, private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
