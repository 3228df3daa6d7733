package app.base.fragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose view is a data-binding layout. The subclass inflates [binding] in onCreateView;
 * it is released with the view, so it never holds a destroyed view.
 */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : DialogFragment() {

    @JvmField
    protected var binding: T? = null

    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
