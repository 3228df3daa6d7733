/*
 * Keeps a value tied to a fragment's view lifecycle and drops it when that view is destroyed. When
 * the fragment reaches onCreate, it starts observing the fragment's view lifecycle owner. Each new
 * view lifecycle gets an observer that clears the stored value on its onDestroy. Reads between a
 * clear and the next set throw.
 */
package app.format

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(
    val fragment: Fragment
) : ReadWriteProperty<Fragment, T> {

    /**
     * Null both before the first set and after each view destruction. It is refilled only by
     * setValue.
     */
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // Observing with the fragment itself as owner means a new view lifecycle owner
                    // is picked up every time the fragment recreates its view.
                    fragment.viewLifecycleOwnerLiveData.observe(
                        fragment,
                        Observer(::observeViewLifecycle)
                    )
                }
            }
        )
    }

    private fun observeViewLifecycle(viewLifecycleOwner: LifecycleOwner?) {
        // The LiveData emits null when no view exists; that case adds no observer.
        viewLifecycleOwner?.lifecycle?.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value = null
                }
            }
        )
    }

    /**
     * Reading before any set, or after the view's onDestroy, throws IllegalStateException instead
     * of returning null.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
