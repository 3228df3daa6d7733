package app.welvebex

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Removal keeps the owner from holding this observer and its state after the composition
        // is gone.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
