package com.selvetia.app.application.casino

import com.selvetia.data.configs.Config
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.NavigationMenuRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navbar.NavBarSource

/**
 * The state NavigationActivity's screens share: the bottom and drawer bars, the letter case of
 * their labels, and the navigate action waiting for the activity to carry it out.
 */
class NavigationViewModel(
    private val navBarSource: NavBarSource,
    private val analyticsManager: CasinoAnalyticsManager,
) : ViewModel() {

    private val _navigationState = MutableStateFlow(NavigationState())
    val navigationState: StateFlow<NavigationState> = _navigationState.asStateFlow()

    private val _navigateAction = MutableStateFlow<NavigateAction>(NavigateAction.Nothing)
    val navigateAction: StateFlow<NavigateAction> = _navigateAction.asStateFlow()

    // The menu builder has already applied the config's letter case, so labels show as they come.
    private val _fontCase = MutableStateFlow(FontCase.ORIGINAL)
    val fontCase: StateFlow<FontCase> = _fontCase.asStateFlow()

    private var loadJob: Job? = null

    /**
     * Loads the bars; a failure keeps the last bars and reports its message in the state.
     */
    fun loadNavigation() {
        // A new load replaces the one before, so the bars are collected once.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _navigationState.update { it.copy(showLoading = true, error = null) }
            navBarSource.observeNavBars(Config.cdCasinoBottomNavItems, selectDefault = true)
                .catch { e -> _navigationState.update { it.copy(showLoading = false, error = e.message) } }
                .collect { config -> _navigationState.update { it.copy(navBarsConfig = config, showLoading = false) } }
        }
    }

    /**
     * Asks the activity to open the profile page.
     */
    fun navigateToProfile() {
        _navigateAction.value = NavigateAction.OpenProfilePage(NavigationMenuRoute.Profile().route)
    }

    /** Reports a tap on an entry of [pageName]'s bottom bar. */
    fun onMenuRouteClicked(menuRoute: NavigationMenuRoute, pageName: String) =
        analyticsManager.onBottomNavBarClickEvent(clickedPageName = menuRoute.analyticsName.orEmpty(), pageName = pageName)

    /** Reports that the drawer menu was opened from [pageName]'s bottom bar. */
    fun onDrawerOpened(pageName: String) =
        onMenuRouteClicked(NavigationMenuRoute.DrawerMenu(), pageName)

    /**
     * Clears the pending action once the activity has carried it out, so it is not run again.
     */
    /** The self-assessment page's get-help link (GetHelpDestination): the support sheet. */
    fun openGetHelpPage() {
        _navigateAction.value = NavigateAction.OpenSupportBottomSheet
    }

    fun consumeNavigateAction() {
        _navigateAction.value = NavigateAction.Nothing
    }
}
