package app.viewmodel

import androidx.compose.runtime.RememberObserver
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A view model store owned by a composable that remembers it: its view models live while it stays
 * in composition and are cleared when it leaves.
 */
class ScopedViewModelStoreOwner : ViewModelStoreOwner, RememberObserver {
    override val viewModelStore: ViewModelStore = ViewModelStore()

    override fun onRemembered() {}

    override fun onForgotten() = viewModelStore.clear()

    override fun onAbandoned() = viewModelStore.clear()
}
