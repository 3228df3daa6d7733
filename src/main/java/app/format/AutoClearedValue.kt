package app.format

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The value is held only until the fragment's view is destroyed; reading it before a set or after
 * that throws.
 */
class AutoClearedValue(
    val fragment: Fragment
) : ReadWriteProperty<Fragment, Any> {

    private var value: Any? = null

    init {
        fragment.lifecycle.a(
            object : DefaultLifecycleObserver {
                override fun e(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.observe(
                        fragment,
                        Observer(::observeViewLifecycle)
                    )
                }
            }
        )
    }

    private fun observeViewLifecycle(viewLifecycleOwner: LifecycleOwner?) {
        // A null owner means no view exists yet, so nothing is registered.
        viewLifecycleOwner?.lifecycle?.a(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Dropped when the view dies, so the fragment's next view must set it again.
                    value = null
                }
            }
        )
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        return value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any) {
        this.value = value
    }
}
