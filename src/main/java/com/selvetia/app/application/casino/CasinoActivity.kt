/*
 * Hosts the casino area in a Compose activity and routes it to screens named by intent extras.
 * onCreate reads the "selectedRoute" extra into a state, sets the content, loads the navigation
 * config and sends every back press to navigateBack. A later intent delivered to onNewIntent is
 * routed once the navigation state carries a bar config: navigateToRoute sends routes found among
 * the casino items to casinoNavHost and all others to mainContainerNavHost. The Launcher companion
 * builds the intents with these extras, and clearIntentExtras drops them when the activity is
 * destroyed.
 */
package com.selvetia.app.application.casino

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.sheets.CasinoJackpotDetailBottomSheet
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.game.GameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.feature.main.SelviRenViewModel
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.casinoDefault
import com.selvetia.common.exceptions.NotConfiguredException
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import com.selvetia.melbetgh.R
import dagger.hilt.android.AndroidEntryPoint
import app.extensions2.collectWhenStarted
import game.jackpot.ProviderCategory
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import app.navbar.getCasinoItems
import routestate.setAsCurrent
import app.hilt.fragment3.SportJackpotDetailBottomSheet
import app.theme.ThemeWrapper
import app.promo.AppTheme
import app.util4.setStatusBarColor
import app.util4.navigateIfDifferent
import com.selvetia.casino.routing.MenuData

@AndroidEntryPoint(NavigationActivity::class)
class CasinoActivity : Hilt_CasinoActivity() {

    /**
     * Its current value is handed to the casino page as stateUser, and a null value is passed on
     * unchanged.
     */
    @Inject
    lateinit var userData: StateFlow<UserShared?>

    /**
     * Nullable and public; navigateToRoute uses safe calls, so a route request made while a host
     * is still null is dropped without navigating.
     */
    var mainContainerNavHost: NavHostController? = null
    var casinoNavHost: NavHostController? = null

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes.
     */
    internal val mainViewModel: SelviRenViewModel by viewModels()

    /**
     * Route passed in the intent extras, null when none was given.
     */
    private val selectedRouteState = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies before any window content is
        // created.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        val bundle = intent?.extras
        // Read only once, from the launching intent; the result is null when there are no extras
        // or no such key.
        setSelectedRoute(bundle?.getString("selectedRoute", null))

        setContent {
            AppTheme {
                // CasinoActivityContent returns a composable, which the trailing () calls straight
                // away with the original bundle.
                CasinoActivityContent(
                    activity = this,
                    bundle = bundle,
                )()
            }
        }
        // The bars come from the navigation config, as on the landing; the content draws once they are in.
        navigationViewModel.loadNavigation()
        // Tied to this activity's lifecycle and always enabled, so the default back behaviour,
        // finishing the activity, never runs and navigateBack decides instead.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            },
        )
    }

    override fun clearIntentExtras() {
        super.clearIntentExtras()
        intent?.let { intent ->
            intent.replaceExtras(null as? Bundle)
            intent.removeExtra("gameCategoryNames")
            intent.removeExtra("gameCategoryId")
            intent.removeExtra("providerName")
            intent.removeExtra("selectedRoute")
            intent.removeExtra("categoryId")
            intent.removeExtra("promotionType")
            intent.removeExtra("promotionId")
        }

        // Also clear extras from the bundle if they exist
        intent?.extras?.let { extras ->
            extras.remove("gameCategoryNames")
            extras.remove("gameCategoryId")
            extras.remove("providerName")
            extras.remove("selectedRoute")
            extras.remove("categoryId")
            extras.remove("promotionType")
            extras.remove("promotionId")
            // clear() empties the bundle of every key, including keys not listed above such as
            // "promotionLink" and "game".
            extras.clear()
        }
    }

    override fun onDestroy() {
        // Extras and the stored route are reset before super.onDestroy, so a recreated activity
        // does not pick up the old route from this state.
        clearIntentExtras()
        setSelectedRoute(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // super.onNewIntent does not replace getIntent(), so the route is read from the intent
        // passed in here and not from the activity's own intent.
        handleSelectedRouteIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so returning from another screen marks Casino as the current route
        // again and reapplies the theme's status bar colour.
        MainNavRoute.Casino().setAsCurrent()
        setStatusBarColor(ThemeWrapper.themeColors.topNavigation, ThemeWrapper.isDarkMode)
    }

    /**
     * Stores the route from the new intent and navigates to it once the
     * bottom navigation configuration is available.
     */
    private fun handleSelectedRouteIntent(intent: Intent?) {
        val route = intent?.extras?.getString("selectedRoute", null)
        // An empty route string is treated the same as a missing one, and nothing happens.
        if (!route.isNullOrEmpty()) {
            // Update existing state
            setSelectedRoute(route)
            // Each emitted state that lacks navBarsConfig is skipped; each one that has it
            // triggers navigateToRoute with the same route, using the casino items with null
            // entries removed.
            collectWhenStarted(navigationViewModel.navigationState) { state ->
                val navBarsConfig = state.navBarsConfig ?: return@collectWhenStarted

                // Navigate to the new route
                navigateToRoute(route, navBarsConfig.getCasinoItems().filterNotNull())
            }
        }
    }

    fun setSelectedRoute(route: String?) {
        selectedRouteState.value = route
    }

    /**
     * Builds a NavHost that starts on the casino route and has five destinations. primaryId is
     * passed on as minSize and secondaryId as maxSize; both default to -1.
     */
    @Composable
    fun fullScreenNavHostEntry(
        menuItems: List<MenuData>,
        bottomNavMenuItems: List<NavigationMenuRoute>,
        route: NavigationMenuRoute,
        navController: NavHostController,
        bottomNavController: NavHostController,
        primaryId: Long = -1L,
        fontCase: FontCase,
        secondaryId: Long = -1L,
        onAction: () -> Unit = {},
    ) {
        // collectAsState on a StateFlow starts from the flow's current value, so the first frame
        // already has the user.
        val user = userData.collectAsState()
        // Remembered so the settings flow is mapped once per composition, not on every
        // recomposition.
        val showBalance = remember { settingsDataStore.showBalance.map { it == true } }
        // Starts at false until the settings flow emits, so the balance is hidden at first; the
        // map turns both false and null into false.
        val isEnabled = showBalance.collectAsStateWithLifecycle(initialValue = false)

        NavHost(
            navController = navController,
            startDestination = getCasinoRoute(),
        ) {
            // The same route string is used for startDestination and for this destination, which
            // makes the casino page the first screen.
            composable(getCasinoRoute()) {
                MainComposableContent(
                    activity = this@CasinoActivity,
                    route = route,
                    topRowMenus = bottomNavMenuItems,
                    bottomRowMenus = menuItems,
                    controller = bottomNavController,
                    minSize = primaryId,
                    maxSize = secondaryId,
                    fontCase = fontCase,
                    hostController = navController,
                    onBack = onAction,
                    stateUser = user,
                    stateFlag = isEnabled,
                ).Content(this, it)
            }
            composable(NavigationMenuRoute.VirtualSport().route) {
                VirtualSportComposable(
                    controller = navController,
                    activity = this@CasinoActivity,
                ).Content(this, it)
            }
            // Both lobby destinations declare a string argument "lobbyUniqueName", which their
            // composables get through the back stack entry passed to Content.
            composable(
                NavigationMenuRoute.CUWidgetBasedLobby().route,
                listOf(navArgument("lobbyUniqueName") { type = NavType.StringType }),
            ) {
                LobbyWidgetComposable(
                    activity = this@CasinoActivity,
                    controller = navController,
                ).Content(this, it)
            }
            composable(
                NavigationMenuRoute.CUStandardLobby().route,
                listOf(navArgument("lobbyUniqueName") { type = NavType.StringType }),
            ) {
                LobbyNavDestination(
                    controller = navController,
                    activity = this@CasinoActivity,
                ).Content(this, it)
            }
            composable(NavigationMenuRoute.Profile().route) {
                MainNavDestination(activity = this@CasinoActivity).Content(this, it)
            }
        }
    }

    /**
     * Builds a new Casino route object on each call and returns only its route string.
     */
    fun getCasinoRoute(): String =
        NavigationMenuRoute.Casino().route

    /**
     * Tapping the casino tab while it is already shown keeps the page as it is; only another tab
     * navigates.
     */
    fun onCasinoRouteReselected() = Unit

    /**
     * Called after a deep link is handled. The casino page opens its menu as a sheet of its own
     * screen, which the link's navigation replaces, so the activity has no drawer to close.
     */
    fun collapseNavDrawer() = Unit

    fun getMainViewModel(): SelviRenViewModel = mainViewModel

    /**
     * Forwards the tapped menu item to the view model's click tracking.
     */
    fun casinoClickAnalyticEvent(menu: MenuData) = mainViewModel.trackMenuClick(menu)

    fun getSelectedRouteFor(): String? =
        selectedRouteState.value

    /**
     * Matches the exact route string. With items whose routes are "casino" and "live", "live"
     * returns the second item, while "promo", "" or null return null.
     */
    fun findRouteItem(
        menuItems: List<NavigationMenuRoute>,
        routeName: String?
    ): NavigationMenuRoute? =
        routeName?.takeIf(String::isNotEmpty)?.let { route ->
            menuItems.firstOrNull { it.route == route }
        }

    /**
     * Bottom navigation routes open in the casino host, all others in the main host.
     */
    fun navigateToRoute(route: String?, list: List<NavigationMenuRoute>) {
        // Example: for "live" with a matching item, casinoNavHost goes to that item's route; for
        // "promo", which has no match, mainContainerNavHost goes to "promo" itself.
        route?.takeIf(String::isNotEmpty)?.let { currentRoute ->
            when (val matchingItem = findRouteItem(list, currentRoute)) {
                null -> mainContainerNavHost?.apply {
                    navigateIfDifferent(currentRoute)
                }

                else -> casinoNavHost?.apply {
                    navigateIfDifferent(matchingItem.route)
                }
            }
        }
    }

    fun handleJackpotProvider(jackpotProviderType: ProviderCategory) {
        when (jackpotProviderType) {
            ProviderCategory.None -> Unit
            ProviderCategory.Sport -> {
                SportJackpotDetailBottomSheet.show(
                    fragmentManager = supportFragmentManager,
                    onDismiss = {},
                )
            }

            ProviderCategory.PragmaticPlay -> {
                start(
                    this,
                    route = NavigationMenuRoute.Casino().route,
                    gameNameCategory = arrayOf("jackpot", "jackpots"),
                    providerName = listOf(jackpotProviderType.name),
                )
            }

            // The string the sheet hands back from its games button is passed to
            // openJackpotCategory and used there as the provider name.
            ProviderCategory.AmusnetEGT -> {
                CasinoJackpotDetailBottomSheet.show(
                    fragmentManager = supportFragmentManager,
                    lobbyType = LobbyType.Casino,
                    jackpotType = jackpotProviderType,
                    onJackpotGamesButtonClick = { openJackpotCategory(this, it) },
                )
            }
        }
    }

    private fun openJackpotCategory(activity: CasinoActivity, gameName: String) {
        start(
            activity,
            route = NavigationMenuRoute.Casino().route,
            gameNameCategory = arrayOf("jackpot", "jackpots"),
            providerName = listOf(gameName),
        )
    }

    companion object Launcher {

        /**
         * Throws NotConfiguredException when both the dynamic menu flag and the casino page flag
         * are false, before any intent is built.
         */
        fun start(
            context: Context,
            sourceIntent: Intent? = null,
            route: String = casinoDefault.route,
            gameNameCategory: Array<String>? = null,
            gameCategoryId: Long? = null,
            providerName: List<String?>? = null,
            categoryId: Int = -1,
        ) {
            if (!BuildConfigApp.hasDynamicsMenu && !BuildConfigApp.HAS_CASINO_PAGE) {
                throw NotConfiguredException("This app has no CASINO page configured")
            }

            val intent = Intent(context, CasinoActivity::class.java)
            intent.putExtra("selectedRoute", route)
            intent.putExtra("gameCategoryNames", gameNameCategory)
            intent.putExtra("gameCategoryId", gameCategoryId)
            // Defaults to -1 when the caller gives no category.
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("providerName", providerName?.toTypedArray())

            // NEW_TASK together with CLEAR_TASK clears the existing task before starting, so a
            // fresh CasinoActivity is created rather than the running one receiving onNewIntent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (sourceIntent != null) {
                // putExtras replaces keys that already exist, so extras from sourceIntent,
                // including any "selectedRoute", take precedence over the values set above.
                sourceIntent.extras?.also { intent.putExtras(it) }
                // The data URI is copied only when the source has one, which leaves the new intent
                // without data otherwise.
                if (sourceIntent.data != null) {
                    intent.data = sourceIntent.data
                }
            }
            context.startActivity(intent)
        }

        /**
         * Carries only the route and the promotion extras, with the same configuration check and
         * task-clearing flags as start; none of the game category extras are set.
         */
        fun startWithPromotion(
            context: Context,
            route: String,
            promotionType: Long,
            promotionId: Long?,
            promotionLink: String?,
        ) {
            if (!BuildConfigApp.hasDynamicsMenu && !BuildConfigApp.HAS_CASINO_PAGE) {
                throw NotConfiguredException("This app has no CASINO page configured")
            }

            val intent = Intent(context, CasinoActivity::class.java).apply {
                putExtra("selectedRoute", route)
                putExtra("promotionType", promotionType)
                putExtra("promotionId", promotionId)
                putExtra("promotionLink", promotionLink)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Opens [CasinoActivity] with the given game passed in the extras.
         */
        fun startGame(
            context: NavigationActivity,
            gameEntity: BaseGameEntity,
        ) {
            if (!BuildConfigApp.hasDynamicsMenu && !BuildConfigApp.HAS_CASINO_PAGE) {
                throw NotConfiguredException("This app has no CASINO page configured")
            }

            val intent = Intent(context, CasinoActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // With SINGLE_TOP, an instance already on top of the task receives this intent through
            // onNewIntent instead of a new instance being created.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The cast throws ClassCastException for any BaseGameEntity that is not a GameEntity.
            intent.putExtra("game", gameEntity as GameEntity)
            context.startActivity(intent)
        }
    }
}
