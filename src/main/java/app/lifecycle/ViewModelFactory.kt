package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Factory that creates view models of the requested class through [ViewModelProvider.NewInstanceFactory].
 */
internal object ViewModelFactory : ViewModelProvider.Factory {

    /**
     * The extras are ignored, so every view model is built the same way whatever the caller
     * supplies.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelProvider.NewInstanceFactory.instance.create(modelClass.java)
    }
}
