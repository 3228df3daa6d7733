/*
 * Tracks which ViewModelStoreOwner composables should use. The composition local defaults to null.
 * getCurrent returns a value installed through providerFor, such as inside
 * CompositionLocalProvider, and otherwise falls back to the owner attached to the current View's
 * tree, which may also be null.
 */
package app.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelStoreOwnerLocal {
    
    private val localViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> = 
        compositionLocalOf(defaultFactory = NullStoreOwnerSupplier)
    
    @Composable
    fun getCurrent(): ViewModelStoreOwner? {
        return localViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
    }

    fun providerFor(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> {
        return localViewModelStoreOwner.provides(viewModelStoreOwner)
    }
    
    /**
     * Supplies the local's default value, so reading the local without a provider yields null
     * instead of an error.
     */
    private object NullStoreOwnerSupplier : () -> ViewModelStoreOwner? {
        override fun invoke(): ViewModelStoreOwner? = null
    }
}
