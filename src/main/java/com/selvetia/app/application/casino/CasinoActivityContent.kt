package com.selvetia.app.application.casino

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.domain.entity.game.GameEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.CasinoMenuData
import com.selvetia.casino.routing.casinoDefault
import com.selvetia.data.appflyer.AppFlyer
import com.selvetia.data.configs.BuildConfigApp
import app.consent2.FragmentDialogState
import app.navbar.toList
import app.navbar2.remainStateNavigationRoute
import app.util4.CollectEffect
import app.util4.isTiramisuOrHigher
import app.util4.navigateTo

/**
 * Two nav controllers are built: mainNavController for full-screen destinations and
 * casinoNavController for the casino routes. Both are handed to the activity.
 */
internal class CasinoActivityContent(
    private val activity: CasinoActivity,
    private val bundle: Bundle?
) {

    @Composable
    operator fun invoke() = renderContent()

    @Composable
    private fun renderContent() {
        val casinoNavController = rememberNavController()
        val mainNavController = rememberNavController()

        // Reassigned on every recomposition. rememberNavController returns the same instances, so
        // the activity keeps current references.
        activity.mainContainerNavHost = mainNavController
        activity.casinoNavHost = casinoNavController

        // Deep links are only handled when there is no landing page and MAIN_PAGE equals 3.
        if (!BuildConfigApp.HAS_LANDING_PAGE && BuildConfigApp.MAIN_PAGE == 3) {
            DeepLinkHandler(activity, mainNavController)
        }
        val navState = activity.navigationViewModel.navigationState.collectAsStateWithLifecycle().value

        // Nothing is rendered until the nav bars config has arrived.
        navState.navBarsConfig?.let { navBarsConfig ->
            val menus = toList(navBarsConfig)
            val nullRoute = if (BuildConfigApp.hasDynamicsNavigation) {
                // first throws NoSuchElementException if no menu is a CasinoMenuData.
                menus.first { route -> route is CasinoMenuData }
            } else {
                // Falls back to casinoDefault when no menu item matches the selected route.
                activity.findRouteItem(menus, activity.getSelectedRouteFor())
                    ?: casinoDefault
            }

            val selectedRouteState = remainStateNavigationRoute(casinoNavController, menus, casinoRoute = nullRoute)

            val navigateActionState =
                activity.navigationViewModel.navigateAction
                    .collectAsState(NavigateAction.Nothing)

            // Keyed on the action value, so the same action emitted twice in a row does not run
            // again. NavigateAction.Nothing is handled once at start.
            LaunchedEffect(navigateActionState.value) {
                activity.handleNavigateAction(navigateActionState.value, casinoNavController)
            }
            val fontCase = activity.navigationViewModel.fontCase.collectAsState()

            activity.fullScreenNavHostEntry(
                navBarsConfig.navBars,
                menus,
                selectedRouteState.value,
                mainNavController,
                casinoNavController,
                bundle?.getLong("promotionType", -1) ?: -1L,
                fontCase.value,
                bundle?.getLong("promotionId", -1) ?: -1L, { navigateToCasinoRoute(casinoNavController) }
            )

            LaunchedEffect(FragmentDialogState.isVisible) {
                activity.onFragmentDialogStateChanged()
            }

            // Runs once each time this content enters composition.
            LaunchedEffect(Unit) {
                activity.reload()
            }

            val game = if (activity.isFinishing) {
                null
            } else {
                activity.intent?.let { intent ->
                    if (isTiramisuOrHigher()) {
                        intent.getParcelableExtra("game", GameEntity::class.java)
                    } else {
                        intent.getParcelableExtra<GameEntity>("game")
                    }
                }
            }
            // A null game does nothing.
            LaunchedEffect(game) {
                game?.let { activity.openGame(it) }
            }

            LaunchedEffect(activity.getSelectedRouteFor()) {
                activity.onMenusUpdated(menus)
            }

            CollectEffect(activity.navigationEventBus.events) { event ->
                activity.handleNavigationEvent(event, mainNavController, menus)
            }
        }
    }

    /** Re-selecting the current casino route is reported to the activity; otherwise the route is opened. */
    private fun navigateToCasinoRoute(navController: NavHostController) {
        if (activity.getCasinoRouteFor() == navController.currentDestination?.route) {
            activity.onCasinoRouteReselected()
            return
        }
        navController.navigateTo(activity.getCasinoRouteFor())
    }

    @Composable
    private fun DeepLinkHandler(
        activity: CasinoActivity,
        navController: NavHostController?
    ) {
        val deepLinkData = AppFlyer.appsFlyerDeepLinkData.collectAsState()
        // Runs only when new non-null deep link data arrives.
        LaunchedEffect(deepLinkData.value) {
            deepLinkData.value?.let { data ->
                AppFlyer.deepLink(appsFlyerAdsData = data, navController = navController)
                activity.collapseNavDrawer()
            }
        }
    }
}
