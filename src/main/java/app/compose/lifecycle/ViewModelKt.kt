/*
 * Resolves a ViewModel from a store owner, for direct calls and for a composable overload that
 * takes a KClass and uses the same defaults as the Class-based one. createViewModel chooses a
 * factory, builds a ViewModelProvider on the owner's store, then fetches by key or by class. The
 * store keeps the instance it creates, so later calls with the same owner and key return that
 * instance.
 */
package app.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun <VM : ViewModel> ViewModelStoreOwner.createViewModel(
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    // Factory precedence: an explicit factory wins, then the owner's default factory; otherwise
    // the provider is built from the owner alone, and the extras argument is not passed.
    val provider = when {
        factory != null -> ViewModelProvider.create(
            store = viewModelStore,
            factory = factory,
            extras = extras
        )
        this is HasDefaultViewModelProviderFactory -> ViewModelProvider.create(
            store = viewModelStore,
            factory = defaultViewModelProviderFactory,
            extras = extras
        )
        else -> ViewModelProvider.create(this)
    }
    
    // A key keeps several instances of one class apart in the same store; without a key, the
    // provider uses its default key for the class.
    return if (key != null) {
        provider[key, modelClass]
    } else {
        provider[modelClass]
    }
}

@Composable
fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = 
        ViewModelStoreOwnerLocal.getCurrent() 
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = 
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
): VM {
    return viewModelStoreOwner.createViewModel(
        modelClass = modelClass,
        key = key,
        factory = factory,
        extras = extras
    )
}
