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
import dagger.hilt.android.EntryPointAccessors
import flows.collectFlow
import game.jackpot.ProviderCategory
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import modes.defaultMode
import navbar.menuItems
import navgraph.composableScreen
import navgraph.composableWithArgs
import routes.setCurrentMainRoute
import settings.SettingsEntryPoint
import app.hilt.fragment3.SportJackpotDetailBottomSheet
import styles.ScreenStyles
import app.promo.AppTheme
import uiutils.applyScreenStyle
import uiutils.navigateTo
import selviren.SelviRenScreen

/**
 * With this form of the annotation, the generated Hilt_CasinoActivity base extends
 * NavigationActivity.
 */
@AndroidEntryPoint(NavigationActivity::class)
class CasinoActivity : Hilt_CasinoActivity() {

    @Inject
    lateinit var userData: StateFlow<UserShared?>

    /**
     * Both hosts start null; navigation through them does nothing until they are assigned.
     */
    private var mainNavHost: NavHostController? = null
    private var casinoNavHost: NavHostController? = null

    private val mainViewModel: SelviRenViewModel by viewModels()

    /**
     * Route passed in the intent extras, null when none was given.
     */
    private val selectedRouteState = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that views created during creation use
        // AppTheme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        val bundle = intent?.extras
        setSelectedRoute(bundle?.getString("selectedRoute", null))

        setContent {
            AppTheme {
                CasinoActivityContent(
                    navHost = this,
                    bundle = bundle,
                )
            }
        }
        // Enabled from the start, this callback handles every back press for this activity instead
        // of the default finish.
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
            // Runs only when extras are still present after the removals above; clear() empties
            // anything that is left.
            extras.clear()
        }
    }

    override fun onDestroy() {
        clearIntentExtras()
        // The extras and the selected route are cleared before super.onDestroy, so no stale route
        // remains in this instance.
        setSelectedRoute(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the route is read from the new intent; other extras in it are not applied here.
        handleSelectedRouteIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        setCurrentMainRoute(MainNavRoute.Casino())
        applyScreenStyle(
            this,
            ScreenStyles.casino,
            defaultMode(),
        )
    }

    /**
     * Stores the route from the new intent and navigates to it once the
     * bottom navigation configuration is available.
     */
    private fun handleSelectedRouteIntent(intent: Intent?) {
        val route = intent?.extras?.getString("selectedRoute", null)
        // A missing or empty route is ignored and the current selected route stays unchanged.
        if (!route.isNullOrEmpty()) {
            // Update existing state
            setSelectedRoute(route)
            collectFlow(this, navigationViewModel.uiState) { state ->
                val navBarsConfig = state.bottomNavBarsConfig ?: return@collectFlow

                // Navigate to the new route
                navigateToRoute(route, navBarsConfig.menuItems)
            }
        }
    }

    private fun setSelectedRoute(route: String?) {
        selectedRouteState.value = route
    }

    @Composable
    private fun FullScreenScreenNavHost(
        menuItems: List<NavigationMenuRoute>,
        bottomNavMenuItems: List<NavigationMenuRoute>,
        route: NavigationMenuRoute,
        navController: NavHostController,
        bottomNavController: NavHostController,
        primaryId: Long = -1L,
        fontCase: FontCase,
        secondaryId: Long = -1L,
        onAction: () -> Unit = {},
    ) {
        val user by userData.collectAsState()
        // Remembered so the entry point lookup runs once per composition, not on every
        // recomposition.
        val settingsProvider = remember {
            EntryPointAccessors.fromApplication(applicationContext, SettingsEntryPoint::class.java)
                .settingsProvider()
        }
        // Reads as false until the settings flow emits, and collection stops while the lifecycle
        // is below STARTED.
        val isEnabled by settingsProvider.isEnabled.collectAsStateWithLifecycle(initialValue = false)

        // The start destination must be one of the routes registered below; it is the same route
        // as the first composable.
        NavHost(
            navController = navController,
            startDestination = getCasinoRoute(),
        ) {
            composable(getCasinoRoute()) {
                SelviRenScreen(
                    activity = this@CasinoActivity,
                    route = route,
                    bottomNavMenuItems = bottomNavMenuItems,
                    menuItems = menuItems,
                    bottomNavController = bottomNavController,
                    primaryId = primaryId,
                    secondaryId = secondaryId,
                    fontCase = fontCase,
                    navController = navController,
                    onAction = onAction,
                    user = user,
                    isEnabled = isEnabled,
                )
            }
            composable(NavigationMenuRoute.VirtualSport().route) {
                VirtualSportScreen(
                    navController = navController,
                    activity = this@CasinoActivity,
                )
            }
            // Both lobby screens take "lobbyUniqueName" as a string argument in their route.
            composableWithArgs(
                NavigationMenuRoute.CUWidgetBasedLobby().route,
                listOf(navArgument("lobbyUniqueName") { type = NavType.StringType }),
            ) {
                WidgetBasedLobbyScreen(
                    activity = this@CasinoActivity,
                    navController = navController,
                )
            }
            composableWithArgs(
                NavigationMenuRoute.CUStandardLobby().route,
                listOf(navArgument("lobbyUniqueName") { type = NavType.StringType }),
            ) {
                StandardLobbyScreen(
                    navController = navController,
                    activity = this@CasinoActivity,
                )
            }
            composableScreen(NavigationMenuRoute.Profile().route) {
                ProfileScreen(activity = this@CasinoActivity)
            }
        }
    }

    private fun getCasinoRoute(): String =
        NavigationMenuRoute.Casino().route

    private fun getMainViewModel(): SelviRenViewModel = mainViewModel

    private fun getSelectedRoute(): String? =
        selectedRouteState.value

    private fun findMatchingRoute(
        menuItems: List<NavigationMenuRoute>,
        routeName: String?
    ): NavigationMenuRoute? =
        routeName?.takeIf(String::isNotEmpty)?.let { route ->
            menuItems.firstOrNull { it.route == route }
        }

    /**
     * Bottom navigation routes open in the casino host, all others in the main host.
     */
    private fun navigateToRoute(currentRoute: String?, menuItems: List<NavigationMenuRoute>) {
        currentRoute?.takeIf(String::isNotEmpty)?.let { route ->
            when (val matchingItem = findMatchingRoute(menuItems, route)) {
                // Routes not found in the menu items go to the main host. When a host is still
                // null, the safe call makes this a no-op.
                null -> mainNavHost?.apply {
                    navigateTo(currentRoute)
                }

                else -> casinoNavHost?.apply {
                    navigateTo(matchingItem.route)
                }
            }
        }
    }

    fun handleJackpotProvider(jackpotProviderType: ProviderCategory) {
        when (jackpotProviderType) {
            // None opens nothing.
            ProviderCategory.None -> Unit
            ProviderCategory.Sport -> {
                SportJackpotDetailBottomSheet.show(
                    fragmentManager = supportFragmentManager,
                    onActionClick = {},
                )
            }

            ProviderCategory.PragmaticPlay -> {
                CasinoLauncher.CasinoLauncherDefaults.open(
                    this,
                    NavigationMenuRoute.Casino(),
                    arrayOf("jackpot", "jackpots"),
                    0,
                    listOf(jackpotProviderType.name),
                    null,
                )
            }

            ProviderCategory.AmusnetEGT -> {
                // Tapping details opens the same jackpot categories, filtered by the selected game
                // name instead of the provider.
                CasinoJackpotDetailBottomSheet.show(
                    fragmentManager = supportFragmentManager,
                    lobbyType = LobbyType.Casino,
                    provider = jackpotProviderType,
                    onDetails = { openJackpotCategory(this, it) },
                )
            }
        }
    }

    private fun openJackpotCategory(activity: CasinoActivity, gameName: String) {
        CasinoLauncher.CasinoLauncherDefaults.open(
            activity,
            NavigationMenuRoute.Casino(),
            arrayOf("jackpot", "jackpots"),
            0,
            listOf(gameName),
            null,
        )
    }

    companion object Launcher {

        fun start(
            context: Context,
            sourceIntent: Intent? = null,
            route: String = casinoDefault.route,
            gameNameCategory: Array<String>? = null,
            gameCategoryId: Long? = null,
            providerName: List<String?>? = null,
            categoryId: Int = -1,
        ) {
            // Throws only when neither the dynamic menu nor the casino page is enabled; either
            // flag is enough.
            if (!BuildConfigApp.hasDynamicsMenu && !BuildConfigApp.HAS_CASINO_PAGE) {
                throw NotConfiguredException("This app has no CASINO page configured")
            }

            val intent = Intent(context, CasinoActivity::class.java)
            intent.putExtra("selectedRoute", route)
            intent.putExtra("gameCategoryNames", gameNameCategory)
            intent.putExtra("gameCategoryId", gameCategoryId)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("providerName", providerName?.toTypedArray())

            // CLEAR_TASK only takes effect together with NEW_TASK; the existing task is cleared
            // and this activity becomes its root. NEW_TASK also allows a non-Activity context to
            // start it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (sourceIntent != null) {
                // Source extras are copied after the ones set above, so a "selectedRoute" or other
                // matching key in sourceIntent overrides the route and category arguments.
                sourceIntent.extras?.also { intent.putExtras(it) }
                if (sourceIntent.data != null) {
                    intent.data = sourceIntent.data
                }
            }
            context.startActivity(intent)
        }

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
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // gameEntity must be a GameEntity at runtime, or this cast throws ClassCastException.
            intent.putExtra("game", gameEntity as GameEntity)
            context.startActivity(intent)
        }
    }
}
