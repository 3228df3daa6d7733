package base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.utils.ErrorInfo
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import ui.events.EventObserver

/**
 * Page fragment holding its view binding until the view is destroyed. Subclasses start their
 * collectors in [observeState] and [observeViewModelFlows], which run once the view exists, and
 * show a view model's errors through [observeViewModel]. Their view models come from the DI
 * component through the host activity's Hilt factory.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    protected var binding: T? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            requireActivity() as ComponentActivity, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeViewModelFlows()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    protected open fun observeState() {}

    /** Hides the soft keyboard from the page's window. */
    protected fun hideKeyboard() {
        val view = view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    protected open fun observeViewModelFlows() {}

    protected fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.errorEvents.observe(this, EventObserver<ErrorInfo> { showError(it) })
    }

    fun bindViewModel(viewModel: BaseViewModel) = observeViewModel(viewModel)

    /** A null error, or one arriving while no activity is attached, is not shown. */
    protected open fun showError(error: ErrorInfo?) {
        val activity = activity ?: return
        error?.let { MessageHelper.showMessage(activity, it) }
    }
}
