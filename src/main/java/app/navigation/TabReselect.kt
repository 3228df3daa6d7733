@file:JvmName("TabReselect")

package app.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Whether the selected tab of the bottom bar was tapped again: the bar sets it, and the sport
 * lists observe it to reload the selected sport.
 */
private val tabReselected = MutableLiveData<Boolean>()

fun setTabReselected(reselected: Boolean) {
    tabReselected.value = reselected
}

fun addRefreshObserver(owner: LifecycleOwner, observer: Observer<Boolean>) {
    tabReselected.observe(owner, observer)
}

fun removeRefreshObserver(observer: Observer<Boolean>) {
    tabReselected.removeObserver(observer)
}
