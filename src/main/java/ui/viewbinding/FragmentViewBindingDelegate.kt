/*
 * Creates a fragment's view binding on the first property read and drops it when the view
 * lifecycle is destroyed. getValue builds the binding from requireView with the supplied factory,
 * caches it, and registers an observer on the view lifecycle. The observer's onDestroy unregisters
 * itself, unbinds data bindings, and posts the reset to the main thread. The next read after a new
 * view is created therefore builds a fresh binding.
 */
package ui.viewbinding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Null until the first read for a view. It becomes null again once the post from onDestroy has
     * run.
     */
    private var binding: T? = null
    private val lifecycleObserver: ViewBindingLifecycleObserver = ViewBindingLifecycleObserver()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            // isAtLeast(INITIALIZED) is false only in the DESTROYED state, so this rejects a view
            // lifecycle that has already ended.
            val didSurviveConfigChange =
                fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
            // Fail if the fragment's view lifecycle has already been destroyed
            if (!didSurviveConfigChange) {
                throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
            }
            // The observer is added only on the path that creates a binding, so it is registered
            // once per binding. The same observer instance is reused for each new view.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            viewBindingFactory(thisRef.requireView()).also {
                binding = it
            }
        }
    }

    private inner class ViewBindingLifecycleObserver : DefaultLifecycleObserver {
        /**
         * Bound to the main looper so the binding is always cleared on the main thread.
         */
        private val handler: Handler = Handler(Looper.getMainLooper())

        /**
         * Posting the reset instead of clearing at once leaves the binding readable for code that
         * runs later in the same destroy pass on the main thread.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            // Remove ourselves as an observer
            owner.lifecycle.removeObserver(this)

            // If the binding instance is a ViewDataBinding then it needs to be unbound
            if (binding is ViewDataBinding) {
                (binding as ViewDataBinding).unbind()
            }

            // Clear the reference to the binding instance on the main thread
            handler.post { binding = null }
        }
    }
}

/**
 * Intended for a delegated property. The delegate keeps a reference to this fragment and applies
 * the factory to the fragment's root view.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
