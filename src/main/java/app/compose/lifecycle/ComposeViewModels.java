/*
 * Offers three ways to obtain a ViewModel. One is a plain lookup on a given store owner. The other
 * two are composable variants keyed by a Java Class or a Kotlin KClass, and they also take the
 * composer and its flag ints. Each passes its arguments through unchanged, so caching by key and
 * the use of the factory and extras follow the library's rules.
 */
package app.compose.lifecycle;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/**
 * Thin forwarding entry points. Creation logic lives in lifecycle-viewmodel-compose's ViewModelKt.
 */
public abstract class ComposeViewModels {
    /**
     * A non-null key selects one of several ViewModels of the same class held in one store; a
     * repeated key returns the existing instance.
     */
    public static final ViewModel createViewModel(ViewModelStoreOwner viewModelStoreOwner, KClass kClass, String key, ViewModelProvider.Factory factory, CreationExtras creationExtras) {
        return ViewModelKt.get(viewModelStoreOwner, kClass, key, factory, creationExtras);
    }

    /**
     * changed and defaultFlags are Compose bit masks that go to the library untouched;
     * defaultFlags marks the parameters that were left at their defaults.
     */
    public static final ViewModel createViewModelFromClass(Class cls, ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory factory, CreationExtras creationExtras, Composer composer, int changed, int defaultFlags) {
        return ViewModelKt.viewModel(cls, viewModelStoreOwner, key, factory, creationExtras, composer, changed, defaultFlags);
    }

    public static final ViewModel createViewModelFromKClass(KClass kClass, ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory factory, CreationExtras creationExtras, Composer composer, int changed, int defaultFlags) {
        return ViewModelKt.viewModel(kClass, viewModelStoreOwner, key, factory, creationExtras, composer, changed, defaultFlags);
    }
}
