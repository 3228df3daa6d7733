package app.navbar2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvetia.casino.routing.MainNavRoute

object BottomNavState {

    var selectedRoute by mutableStateOf<MainNavRoute>(MainNavRoute.LandingHome())
    var pendingRoute by mutableStateOf<MainNavRoute?>(null)
    var bottomBarVisible by mutableStateOf(true)
    /** The side menu (drawer) that burger icons toggle: open while the bottom navigation is collapsed. */
    var isMenuOpen: Boolean
        get() = collapsed
        set(value) = updateCollapsed(value)
    /** Set while a lobby's filter sheet is shown. */
    var isFilterVisible by mutableStateOf(false)
    var iconBarVisible by mutableStateOf(true)
    var cardBarVisible by mutableStateOf(true)
    private var collapsed by mutableStateOf(false)

    /**
     * The MutableLiveData is created on first access and starts at true.
     */
    private val visibilityStateLazy: Lazy<MutableLiveData<Boolean>> = lazy { createVisibilityState() }
    private val visibilityState: MutableLiveData<Boolean>
        get() = visibilityStateLazy.value

    private fun createVisibilityState() = MutableLiveData(true)

    val visibilityLiveData: LiveData<Boolean> get() = visibilityState

    // The live data holds the inverse of the given value
    fun updateVisibility(newValue: Boolean) {
        // The guard skips writes that would not change the value, so observers are not notified
        // again. For example, updateVisibility(true) stores false.
        if (visibilityState.value != !newValue) visibilityState.value = !newValue
    }

    fun isCollapsed() = collapsed

    fun updateCollapsed(newValue: Boolean) {
        // An unchanged value returns early, so nothing reading the state recomposes.
        if (newValue == collapsed) return
        collapsed = newValue
    }

    /** The top icon bar is hidden, so screens drop their own top bars too. */
    fun isTopBarHidden(): Boolean = !iconBarVisible

    @JvmStatic
    fun shouldHideBar(): Boolean = !iconBarVisible || !bottomBarVisible

}
