/*
 * Adds debug logging of lifecycle callbacks on top of BindingFragment, tagging each entry
 * "fragment" with the runtime subclass name. It also releases the binding once the view is
 * destroyed.
 */
package app.base.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseFragment<T : ViewDataBinding>: BindingFragment<T>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("fragment", "[${this::class.simpleName}] onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Log.d("fragment", "[${this::class.simpleName}] onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        Log.d("fragment", "[${this::class.simpleName}] onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("fragment", "[${this::class.simpleName}] onDestroyView")
        // Runs after super.onDestroyView, so the binding is cleared only after the base class has
        // handled view destruction.
        clearBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("fragment", "[${this::class.simpleName}] onViewCreated")
    }

    /**
     * Open for subclasses to extend; an override that skips super leaves the binding set after the
     * view is gone.
     */
    protected open fun clearBinding() {
        binding?.unbind()
        binding = null
    }
}
