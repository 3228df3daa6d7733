/*
 * Backs the main casino screen. It mirrors the user's balance from the currency holder into
 * Compose state and navigates to the profile route whenever a profile event arrives. It opens the
 * shared side menu and forwards banner and bottom-bar taps to analytics. Both subscriptions start
 * in init inside viewModelScope, so they run for the view model's lifetime and stop when it is
 * cleared.
 */
package com.selvetia.casino.feature.main

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import balance.BalanceEntity
import selviren.SelviRenState
import app.navbar2.BottomNavState
import app.state.CurrencyStateHolder
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.delegate.onEachNavigateToProfileEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SelviRenViewModel(eventDelegate: EventDelegate, private val casinoAnalyticsManager: CasinoAnalyticsManager, private val userBalanceDelegate: CurrencyStateHolder) :
    BaseMviEventBasedViewModel<SelviRenState>() {

    /**
     * Built lazily, on first access, as an empty default state.
     */
    override val initialState: SelviRenState by lazy { createInitialState() }
    /**
     * Stays null until the currency flow first emits; because it is Compose state, a composable
     * that reads it through getBalance recomposes on each change.
     */
    private val balance = mutableStateOf<BalanceEntity?>(value = null)

    init {
        observeBalance()
        // Each profile event from the delegate becomes a navigation to the profile route.
        eventDelegate.events.onEachNavigateToProfileEvent {
            navigate(NavigationMenuRoute.Profile().route)
        }.launchIn(viewModelScope)
    }

    private fun createInitialState(): SelviRenState = SelviRenState()

    private fun setBalance(balanceEntity: BalanceEntity?) {
        balance.value = balanceEntity
    }

    fun getBalance(): BalanceEntity? = balance.value

    /** Opens the shared side menu, the same one the burger icons toggle. */
    fun openDrawer() {
        // The flag lives outside this view model, so the change is seen by every reader of the
        // shared menu state, not only this screen.
        BottomNavState.isMenuOpen = true
    }

    private fun observeBalance() {
        // Mirror the user's balance into Compose state
        userBalanceDelegate.currency
            .onEach { updatedBalance ->
                setBalance(updatedBalance)
            }
            .launchIn(viewModelScope)
    }

    fun trackBannerClick(
        clickedPageName: String?,
        pageName: String?,
        order: Int?,
        widget: String?
    ) = casinoAnalyticsManager.onCasinoBannerClick(clickedPageName, pageName, order, widget)

    /**
     * Fixed labels: the item is always reported as "More menu" and the section as "Casino".
     */
    fun trackMoreMenuClick() = casinoAnalyticsManager.onBottomNavBarClickEvent("More menu", "Casino")

    /** Reports a tap on a casino bar item, under its analytics name when it has one. */
    fun trackMenuClick(menu: MenuData) =
        casinoAnalyticsManager.onBottomNavBarClickEvent(menu.analyticsName ?: menu.title, "Casino")
}
