/*
 * Lets composables get a ViewModel from its Java Class by converting it to a KClass and delegating
 * to createViewModel. The owner defaults to the one ViewModelStoreOwnerLocal finds, and
 * IllegalStateException is thrown when there is none. Extras default to the owner's default
 * creation extras when it has a default factory, and to empty extras otherwise.
 */
package app.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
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
        },
): VM {
    return viewModelStoreOwner.createViewModel(
        modelClass = modelClass.kotlin,
        key = key,
        factory = factory,
        extras = extras,
    )
}
