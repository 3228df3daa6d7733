package obnetro

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.fragment.BaseBottomSheetDialogFragment
import com.selvetia.app.base.viewmodel.BaseViewModel

/**
 * Bottom sheet base of the bet slip sheets: the binding sheet of [BaseBottomSheetDialogFragment]
 * with an options menu that subclasses switch on, and view model binding for loading and errors.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseBottomSheetDialogFragment<T>() {

    open fun isOptionEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(isOptionEnabled())
    }

    fun bindViewModel(viewModel: BaseViewModel) = observeViewModel(viewModel)
}
