package obnetro

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.fragment.BaseBottomSheetDialogFragment
import com.selvetia.app.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Bottom sheet base of the bet slip sheets: the binding sheet of [BaseBottomSheetDialogFragment]
 * with an options menu that subclasses switch on, and view model binding for loading and errors.
 * Its view models come from the DI component through the host activity's Hilt factory.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseBottomSheetDialogFragment<T>() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            requireActivity() as ComponentActivity, super.defaultViewModelProviderFactory)

    open fun isOptionEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(isOptionEnabled())
    }

    fun bindViewModel(viewModel: BaseViewModel) = observeViewModel(viewModel)
}
