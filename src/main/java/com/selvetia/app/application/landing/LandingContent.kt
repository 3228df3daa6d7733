/*
 * Builds the landing screen's Compose content for a LandingActivity: it creates the nav
 * controller, routes back presses, and turns view-model flows, intent extras, jackpot wins and
 * deep-link data into navigation or dialogs through launched effects. Everything after the
 * navigation-state read is composed only once navBarsConfig is non-null. Menu callbacks return
 * through the private handlers, which navigate the local graph or pass the route to the activity.
 */
package com.selvetia.app.application.landing

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navbar2.BottomNavState
import app.navbar2.rememberSelectedMenu
import com.selvetia.casino.domain.entity.game.GameEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.FeaturedProduct
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.landingDefault
import com.selvetia.data.appflyer.AppFlyer
import com.selvetia.data.configs.BuildConfigApp
import app.consent2.AppDialogManager
import app.util4.ObserveAsEvents
import app.util4.isTiramisuOrHigher
import app.util4.navigateToRoute
import app.jackpot.icons.JackpotWinLiveData
import app.navbar.getLandingHomeItems
import app.extensions.showOptionsSheet
import landing3.LandingMainScreen
import states.rememberOnResumeState

internal class LandingContent(
    private val activity: LandingActivity,
) {

    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        // Fragments on the back stack are popped first, then the navigation graph.
        BackHandler {
            when {
                activity.supportFragmentManager.backStackEntryCount > 0 -> activity.supportFragmentManager.popBackStack()
                // popBackStack returns false once the graph cannot pop further, so the last branch
                // refreshes the landing instead of letting back leave the screen.
                navController.popBackStack() -> Unit
                else -> activity.refreshLanding()
            }
        }
        ObserveAsEvents(activity.landingVm.navigationEvents) { navigationResult ->
            if (navigationResult != NavigationResult.Idle) {
                navController.handleNavigationEvents(navigationResult)
            }
        }
        val navigateAction = activity.navigationViewModel.navigateAction
            .collectAsState(initial = NavigateAction.Nothing)
        // Also runs once on first composition with the initial NavigateAction.Nothing, which
        // loads the bars.
        LaunchedEffect(navigateAction.value) {
            navigationSetupCoroutine(activity, navController, navigateAction)
        }
        // Lifecycle-aware collection; nothing below this line is composed until navBarsConfig is
        // non-null.
        val navigationState by activity.navigationViewModel.navigationState.collectAsStateWithLifecycle()

        val navBars = navigationState.navBarsConfig
        if (navBars != null) {
            // Null entries from the config are dropped before they reach the menu, the
            // selected-route lookup or the main screen.
            val menuItems = navBars.getLandingHomeItems().filterNotNull()
            val landingHomeRoute =
                if (BuildConfigApp.hasDynamicsNavigation) {
                    // first throws NoSuchElementException when the list is empty or holds only
                    // DrawerMenu items, so dynamic navigation needs at least one other route.
                    menuItems.first { it !is NavigationMenuRoute.DrawerMenu }
                } else {
                    landingDefault
                }
            val selectedRoute by navController.rememberSelectedMenu(bottomNavMenu = menuItems, defaultSelectedMenu = landingHomeRoute)
            // True when BottomNavState reports collapsed or the Profile route is selected; for
            // example, an expanded state on LandingHome gives false.
            val isBarVisible =
                (BottomNavState.isCollapsed() || selectedRoute.route == NavigationMenuRoute.Profile().route)
            // Keyed on isBarVisible, so a change creates a fresh holder, which changes the effect
            // key below.
            val barVisibilityState = remember(isBarVisible) { mutableStateOf(isBarVisible) }
            val onResumeState = rememberOnResumeState()
            // Reruns whenever visibility or the resume state changes, calling
            // updateBottomBarVisibility again with both holders.
            LaunchedEffect(barVisibilityState.value, onResumeState.value) {
                activity.updateBottomBarVisibility(onResumeState, barVisibilityState)
            }

            val openDeposit = activity.intent.getBooleanExtra("openDeposit", false)
            // Also launched on first composition when the extra is false, so depositRouteCoroutine
            // receives the flag in both cases.
            LaunchedEffect(openDeposit) {
                depositRouteCoroutine(openDeposit, activity)
            }
            val jackpotWin = JackpotWinLiveData.instance.observeAsState()
            // observeAsState starts from the LiveData's current value, which may be null, and
            // resultDialogCoroutine runs for that value too.
            LaunchedEffect(jackpotWin.value) {
                resultDialogCoroutine(jackpotWin, activity)
            }
            LaunchedEffect(Unit) {
                activity.userVm.refreshUser()
            }
            val userShared by activity.landingVm.userShared.collectAsState()
            val fontCase by activity.navigationViewModel.fontCase.collectAsState()
            // Refreshes the landing on first composition, even for a null user, and again whenever
            // the currency short name changes.
            LaunchedEffect(userShared?.currencyShortName) {
                activity.refreshLanding()
            }
            LandingMainScreen(
                viewModel = activity.landingVm,
                drawerNavBarItems = navBars.drawerItems,
                currentSelectedMenu = selectedRoute,
                bottomNavMenu = menuItems,
                fontCase = fontCase,
                onMainRouteClick = { route -> handleNavigationMenuRouteSelected(navController, route) },
                onMenuItemClick = MainNavigationAdapter(activity),
                onMoreMenuButton = { route -> handleNavigationMenuItemClicked(route) },
                onMenuClick = activity::onMenuClick,
                onNavigate = { action -> activity.onActionEvent(action, navController) },
                content = { activity.BottomNavHost(route = landingHomeRoute.route, controller = navController) },
            )

            // isPrimaryState is read at composition time; the dialog is attempted on first
            // composition and again whenever that value differs on a later recomposition.
            LaunchedEffect(AppDialogManager.isPrimaryState) {
                FragmentManagerCoroutine(activity).showInfoDialog()
            }

            // A finishing activity yields null here; API 33 and up use the class-typed
            // getParcelableExtra, older versions the reified call.
            val game = activity.takeIf { !it.isFinishing }?.intent?.let { intent ->
                if (isTiramisuOrHigher()) {
                    intent.getParcelableExtra("game", GameEntity::class.java)
                } else {
                    intent.getParcelableExtra<GameEntity>("game")
                }
            }
            // Keyed on the intent as well, so a replaced intent reruns openGameCoroutine even when
            // the parsed game is equal or null.
            LaunchedEffect(game, activity.intent) {
                openGameCoroutine(game, activity)
            }

            val navigationAction = activity.takeIf { !it.isFinishing }?.intent?.let { intent ->
                if (isTiramisuOrHigher()) {
                    intent.getParcelableExtra("navigationAction", NavigateAction::class.java)
                } else {
                    intent.getParcelableExtra<NavigateAction>("navigationAction")
                }
            }
            LaunchedEffect(navigationAction, activity.intent) {
                // A null action leaves this effect doing nothing.
                navigationAction?.let { activity.handleNavigateAction(it, navController) }
            }

            ObserveAsEvents(AppFlyer.appsFlyerDeepLinkData) { deepLinkData ->
                deepLinkCoroutine(deepLinkData, activity, navController)
            }
        }
    }

    /**
     * PopUpTo and SaveState make the same popBackStack call with their own route and flags; other
     * result types are ignored.
     */
    private fun NavHostController.handleNavigationEvents(
        navigationResult: NavigationResult,
    ) {
        when (navigationResult) {
            is NavigationResult.BackStackPopUpTo -> {
                popBackStack(
                    route = navigationResult.route,
                    inclusive = navigationResult.inclusive,
                    saveState = navigationResult.saveState,
                )
            }

            is NavigationResult.AsSingleStack -> {
                navigateAsSingleStack(
                    route = navigationResult.route,
                    singleTopRoutes = navigationResult.singleTopRoutes,
                )
            }

            is NavigationResult.BackStackSaveState -> {
                popBackStack(
                    route = navigationResult.route,
                    inclusive = navigationResult.inclusive,
                    saveState = navigationResult.saveState,
                )
            }

            else -> Unit
        }
    }

    /**
     * The view model hears of the click first; only LandingHome and Profile stay in the local
     * graph, after a user refresh.
     */
    private fun handleNavigationMenuRouteSelected(
        navController: NavHostController,
        navigationMenuRoute: NavigationMenuRoute,
    ) {
        activity.landingVm.onMenuRouteClick(navigationMenuRoute.route)
        when (navigationMenuRoute) {
            is NavigationMenuRoute.LandingHome, is NavigationMenuRoute.Profile -> {
                activity.userVm.refreshUser()
                navController.navigateToRoute(route = navigationMenuRoute.route)
            }

            else -> {
                activity.navigate(navigationMenuRoute)
            }
        }
    }

    /**
     * DrawerMenu opens the more menu and Promo opens an options sheet wired to the three promotion
     * callbacks below; other routes do nothing.
     */
    private fun handleNavigationMenuItemClicked(navigationRoute: NavigationMenuRoute) {
        when (navigationRoute) {
            is NavigationMenuRoute.DrawerMenu -> activity.landingVm.onMoreMenuClick()
            is NavigationMenuRoute.Promo -> activity.showOptionsSheet(
                ::openPromotionDetails,
                ::openPromotionAction,
                ::openPromotionsProduct,
            )

            else -> Unit
        }
    }

    private fun openPromotionDetails(promotion: PromotionEntity) {
        activity.navigate(promotion.buttonLinkAction)
    }

    private fun openPromotionAction(promotion: PromotionEntity) {
        activity.navigate(promotion.buttonLinkAction)
    }

    private fun openPromotionsProduct() {
        activity.handleFeaturedProduct(FeaturedProduct.Promotions, null)
    }
}
