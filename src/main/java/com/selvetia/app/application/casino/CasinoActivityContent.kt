/*
 * Builds the casino activity's Compose UI. It creates a main and a casino nav controller and hands
 * both to the activity. Once the navigation view model has a nav bar config, it works out the
 * menus and the initially selected route and passes them, with the promotion extras from the
 * bundle, to the activity's full-screen nav host. Navigate actions, dialogs, intent reloads, game
 * intents, list updates and main view model events are each handed to a handler object, run by
 * effects keyed on the value it reacts to. Nothing under the config check runs while the config is
 * null.
 */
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
import app.consent2.AppDialogManager
import app.navbar.getCasinoItems
import app.navbar2.rememberSelectedMenu
import app.util4.ObserveAsEvents
import app.util4.isTiramisuOrHigher
import app.util4.navigateIfDifferent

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

        // rememberNavController keeps the same instance across recompositions, so this
        // reassignment does not replace the activity's controllers.
        activity.mainContainerNavHost = mainNavController
        activity.casinoNavHost = casinoNavController

        // Deep links are only consumed in this build configuration, and they drive the main
        // container controller, not the casino one.
        if (!BuildConfigApp.HAS_LANDING_PAGE && BuildConfigApp.MAIN_PAGE == 3) {
            DeepLinkHandler(activity, mainNavController)
        }
        val navState = activity.navigationViewModel.navigationState.collectAsStateWithLifecycle().value

        navState.navBarsConfig?.let { navBarsConfig ->
            val menus = navBarsConfig.getCasinoItems().filterNotNull()
            // With dynamic navigation the first CasinoMenuData entry is the default, and first
            // throws if there is none. Otherwise the stored selected route is looked up, falling
            // back to casinoDefault.
            val nullRoute = if (BuildConfigApp.hasDynamicsNavigation) {
                menus.first { route -> route is CasinoMenuData }
            } else {
                activity.findRouteItem(menus, activity.getSelectedRouteFor())
                    ?: casinoDefault
            }

            val selectedRouteState = casinoNavController.rememberSelectedMenu(menus, defaultSelectedMenu = nullRoute)

            // Starting from Nothing gives the handler a no-op action until the flow emits.
            val navigateActionState =
                activity.navigationViewModel.navigateAction
                    .collectAsState(NavigateAction.Nothing)

            // The effect is keyed on the action value, so an equal action emitted twice in a row
            // does not rerun it.
            LaunchedEffect(navigateActionState.value) {
                NavigateActionHandler(activity, casinoNavController, navigateActionState).handle()
            }
            val fontCase = activity.navigationViewModel.fontCase.collectAsState()

            // A promotion extra that is missing arrives as -1. The last lambda runs
            // navigateToCasinoRoute.
            activity.fullScreenNavHostEntry(
                navBarsConfig.drawerItems,
                menus,
                selectedRouteState.value,
                mainNavController,
                casinoNavController,
                bundle?.getLong("promotionType", -1) ?: -1L,
                fontCase.value,
                bundle?.getLong("promotionId", -1) ?: -1L, { navigateToCasinoRoute(casinoNavController) }
            )

            LaunchedEffect(AppDialogManager.isPrimaryState) {
                FragmentDialogHandler(activity).handle()
            }

            LaunchedEffect(Unit) {
                IntentReloadHandler(activity).handle()
            }

            // While the activity is finishing the game extra is not read, and the handler receives
            // null. API 33 and above use the typed getParcelableExtra.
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
            LaunchedEffect(game) {
                GameIntentHandler(game, activity).handle()
            }

            // The list handler reruns whenever the selected route returned by the activity changes
            // between recompositions.
            LaunchedEffect(activity.getSelectedRouteFor()) {
                ListUpdateHandler(activity, menus).handle()
            }

            // Each main view model event gets a new ResultStateHandler built around the main
            // controller.
            ObserveAsEvents(activity.getMainViewModel().events) { event ->
                ResultStateHandler(mainNavController, activity, menus).handleState(event)
            }
        }
    }

    /** Re-selecting the current casino route is reported to the activity; otherwise the route is opened. */
    private fun navigateToCasinoRoute(navController: NavHostController) {
        // Choosing the casino route while already on it notifies the activity instead of
        // navigating.
        if (activity.getCasinoRoute() == navController.currentDestination?.route) {
            activity.onCasinoRouteReselected()
            return
        }
        navController.navigateIfDifferent(activity.getCasinoRoute())
    }

    @Composable
    private fun DeepLinkHandler(
        activity: CasinoActivity,
        navController: NavHostController?
    ) {
        val deepLinkData = AppFlyer.appsFlyerDeepLinkData.collectAsState()
        // The effect restarts for each new deep link value, and null values are ignored. The
        // drawer collapses even when there is no controller.
        LaunchedEffect(deepLinkData.value) {
            deepLinkData.value?.let { data ->
                navController?.let { activity.handleDeepLink(data, it) }
                activity.collapseNavDrawer()
            }
        }
    }
}
