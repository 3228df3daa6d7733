/*
 * A Compose DisposableEffectResult that detaches one observer from a lifecycle owner on disposal;
 * it never registers the observer, leaving that to the caller.
 */
package app.galridor

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    /**
     * Disposal removes the observer given at construction from lifecycleOwner.lifecycle.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
