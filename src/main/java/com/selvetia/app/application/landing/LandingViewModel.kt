package com.selvetia.app.application.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.actions.LandingRouteSelector
import app.landing.platform.LandingRepository
import app.navbar2.BottomNavState
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.landing.ui.jalvedor.viewmodel.BaseJalveDorFabMviViewModel
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.response.ChequeRedactOpenMode
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The landing page's state and its bet slip button: the button follows the slip and the cheque
 * redact mode, and the slip opens when the button's events ask for it.
 */
class LandingViewModel(
    jalveDorManager: JalveDorManager2,
    val chequeRedactModeLiveData: LiveData<ChequeRedactOpenMode?>,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val analyticsManager: CasinoAnalyticsManager,
    landingLayouts: LandingRouteSelector,
    landingLoads: LandingRepository,
) : BaseJalveDorFabMviViewModel<LandingScreenState>(jalveDorManager, chequeRedactModeLiveData) {

    // A getter, since the base class's init may read the state before this class's fields are set.
    override val initialState: LandingScreenState
        get() = LandingScreenState(landingLayout = emptyList())

    init {
        // The landing's sections, as the back end the build uses lays them out.
        landingLayouts().onEach { landing -> mutableState.update { it.copy(landingLayout = landing.layouts) } }
            .launchIn(viewModelScope)
        // Its loads that go on while it shows: the jackpots and the sport jackpot's session.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            landingLoads.fetchLanding()
        }
    }

    val openJalveDorEvent: Flow<Boolean>
        get() = bottomSheetEventFlow

    val userShared: StateFlow<UserShared?>
        get() = userSharedObservable

    private val navigationChannel = Channel<NavigationResult>(Channel.BUFFERED)

    /** Back stack changes for the landing's nav host, each handled once. */
    val navigationEvents: Flow<NavigationResult> = navigationChannel.receiveAsFlow()

    /** Opens the profile tab, as a tap on it in the bottom bar does. */
    fun navigateToProfile() {
        val route = NavigationMenuRoute.Profile().route
        navigationChannel.trySend(NavigationResult.AsSingleStack(route, singleTopRoutes = listOf(route)))
    }

    // The page last opened, which the analytics events of its clicks name.
    private var pageName = ""

    fun onPageOpen(pageName: String) {
        this.pageName = pageName
        analyticsManager.onPageOpenEvent(pageName)
    }

    /** Reports a tap on a bottom bar entry. */
    fun onMenuRouteClick(route: String) {
        analyticsManager.onBottomNavBarClickEvent(clickedPageName = route, pageName = pageName)
    }

    /** Opens the side menu, as the burger icons do, and reports the tap. */
    fun onMoreMenuClick() {
        BottomNavState.isMenuOpen = true
        analyticsManager.onBottomNavBarClickEvent(clickedPageName = "More menu", pageName = pageName)
    }

    fun onCasinoBannerClick(name: String?, lobbyTitle: String?, position: Int?, label: String?) {
        analyticsManager.onCasinoBannerClick(clickedPageName = name, pageName = lobbyTitle, order = position, widget = label)
    }

    /** Shows the user as they are now, signed in or out meanwhile. */
    fun refresh() {
        mutableState.update { it.copy(userShared = userSharedObservable.value) }
    }
}
