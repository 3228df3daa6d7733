package viewmodel.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Stores [callback] in this [MutableCreationExtras] under the creation callback key.
 *
 * The stored callback receives the factory and returns the created [ViewModel].
 *
 * @param callback The callback that creates the ViewModel from the factory.
 * @return This instance as [CreationExtras].
 */
fun <VMF> MutableCreationExtras.applyCreationCallback(
    callback: (VMF) -> ViewModel,
): CreationExtras {
    set(HiltViewModelFactory.CREATION_CALLBACK_KEY) { factory -> callback(factory as VMF) }

    // Returns the same instance it changed, so any extras already set on it remain.
    return this
}

/**
 * Creates a new [MutableCreationExtras] based on this instance and stores
 * a creation callback in it.
 *
 * @param callback The callback that creates the ViewModel from the factory.
 * @return New [CreationExtras] with the callback applied.
 */
fun <VMF> CreationExtras.withCreationCallback(
    callback: (VMF) -> ViewModel,
): CreationExtras {
    // Copies the receiver so the original extras are left unchanged. A callback already stored
    // under the same key is replaced only in the copy.
    return MutableCreationExtras(this).applyCreationCallback(callback)
}
