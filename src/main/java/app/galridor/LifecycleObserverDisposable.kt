package app.galridor

import androidx.lifecycle.a0_2
import androidx.lifecycle.x_2
import w2.m0_2

class LifecycleObserverDisposable(
    private val lifecycleOwner: a0_2,
    private val observer: x_2
) : m0_2 {
    /**
     * Disposal passes the observer given at construction to lifecycleOwner.lifecycle.d.
     */
    override fun a() {
        lifecycleOwner.lifecycle.d(observer)
    }
}
