/*
 * Draws the bottom navigation bar through Compose and also switches tabs, each backed by its own
 * NavHostFragment. Callers push menu lists, balance, currency, font case and badge counts into
 * snapshot state, and Content reads that state, so each setter call redraws the bar.
 * setupNavGraphs must run first: it reuses or creates one host per graph, shows the host matching
 * selectedItemId and installs the click handler that swaps hosts with fragment transactions. A
 * back stack listener then falls back to the primary tab and restarts a graph when asked.
 */
package com.selvetia.app.base.view.widgets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.util.SparseArray
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.selvetia.app.application.casino.CasinoActivity
import com.selvetia.app.application.more.MoreActivity
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.casino.core.helpers.actions.AppSectionClickListener
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.CasinoMenuData
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.balance.BalanceShared
import com.selvetia.melbetgh.R
import dagger.hilt.android.EntryPointAccessors
import app.mapper.toWallet
import app.navbar2.BottomNavBarContent
import app.state.ProfileStateProvider
import app.promo.AppTheme
import app.util4.replaceContents

class ComposeBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Snapshot lists, so replacing their contents makes Content recompose; lazy only delays
     * creating them.
     */
    private val bottomNavMenu by lazy { mutableStateListOf<NavigationMenuRoute>() }
    private val drawerNavMenu by lazy { mutableStateListOf<MainNavRoute>() }
    /**
     * These delegated state fields are read inside Content, so assigning any of them redraws the
     * bar.
     */
    private var currencyShortName by mutableStateOf<String?>(null)
    private var balance by mutableStateOf<BalanceShared?>(null)
    private var count by mutableStateOf<String?>(null)
    private var fontCase by mutableStateOf(FontCase.ORIGINAL)
    private var isMoreSheetShown by mutableStateOf(false)

    /**
     * Holds a menu item id that setupNavGraphs compares directly with a nav graph's id, so each
     * tab's item id must equal its graph id. It is changed only by selection, deep links and the
     * back stack listener.
     */
    var selectedItemId by mutableIntStateOf(R.id.home)
        private set

    /**
     * Invoked by the click handler on every tab selection and by the sidebar for the MoreMenu
     * route.
     */
    var onItemClick: ((NavigationMenuRoute) -> Unit)? = null
    var moreMenuButton: ((NavigationMenuRoute) -> Unit)? = null
    /**
     * Until setupNavGraphs replaces it, this default does nothing, so an early selectMenuById call
     * only changes selectedItemId.
     */
    private var menuClickHandler: (NavigationMenuRoute, Boolean) -> Boolean = { _, _ -> false }
    /**
     * Set by each click; the back stack listener reads it once to restart the graph, then clears
     * it.
     */
    private var resetNavOnNextSelect: Boolean = false

    /**
     * Rebuilds the whole list: every Bets entry is copied with a count badge, others pass through
     * unchanged. For count "3" the badge is BadgeEntity(CountBadge id, 0, "3"); a null count
     * clears the badge.
     */
    fun setActiveBetBadgeCount(count: String?) {
        setBottomNavMenu(
            bottomNavMenu.map {
                if (it is NavigationMenuRoute.Bets) {
                    it.copy(
                        badgeType = count?.let { value ->
                            BadgeEntity(BadgeType.CountBadge.id, 0, value)
                        },
                    )
                } else {
                    it
                }
            },
        )
    }

    fun setBalanceData(balance: BalanceShared?) {
        this.balance = balance
    }

    fun setBottomNavMenu(menu: List<NavigationMenuRoute>) {
        bottomNavMenu.replaceContents(menu)
    }

    fun setCurrency(currencyShortName: String?) {
        this.currencyShortName = currencyShortName
    }

    fun setDrawerNavMenu(menu: List<MainNavRoute>) {
        drawerNavMenu.replaceContents(menu)
    }

    /**
     * Only affects which item Content highlights, not the selected tab.
     */
    fun setMorSheetShown(isShown: Boolean) {
        isMoreSheetShown = isShown
    }

    /**
     * Unknown ids return false and change nothing. Known ids update the selection first, then call
     * the handler, and return true even when the handler returned false because fragment state was
     * already saved.
     */
    fun selectMenuById(id: Int, toStartDestination: Boolean = false): Boolean {
        val route = routeForId(id)
        return if (route != null) {
            this.selectedItemId = id
            menuClickHandler(route, toStartDestination)
            true
        } else {
            false
        }
    }

    fun setupNavGraphs(
        navGraphIds: IntArray,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent,
        primaryGraphRes: Int? = R.navigation.home,
        onDestinationChangedListener: ((NavController, NavDestination, Bundle?) -> Unit)? = null,
    ): LiveData<NavController> {
        // Maps each inflated graph id to its host's tag, so the handler can find a host from an
        // item id.
        val graphIdToTagMap = SparseArray<String>()
        val selectedNavController = MutableLiveData<NavController>()
        var firstFragmentGraphId = 0
        // Position of the primary graph; a null primaryGraphRes or one not in the array (indexOf
        // gives -1, coerced to 0) makes the first graph primary.
        val primaryGraphIndex = primaryGraphRes?.let { navGraphIds.indexOf(it) }
            ?.coerceAtLeast(0) ?: 0

        // Tags are positional ("bottomNavigation#0", "#1", ...), and an existing host under a tag
        // is reused whatever graph id is passed, so the array order must stay stable across
        // recreation.
        navGraphIds.forEachIndexed { i, navGraphId ->
            val fragmentTag = navHostTag(i)
            val navHostFragment = getOrCreateNavHost(
                fragmentManager = fragmentManager,
                fragmentTag = fragmentTag,
                navGraphId = navGraphId,
                containerId = containerId,
            )
            // The id of the inflated graph, which is what selectedItemId and the map keys are
            // compared against.
            val graphId = navHostFragment.navController.graph.id

            if (i == primaryGraphIndex) {
                firstFragmentGraphId = graphId
            }

            graphIdToTagMap.put(graphId, fragmentTag)

            // Only the host whose graph matches the selection is attached and gets the destination
            // listener; all others are detached and lose the listener, so one tab at a time
            // reports destination changes.
            if (this.selectedItemId == graphId) {
                val navController = navHostFragment.navController
                if (onDestinationChangedListener != null) {
                    navController.addOnDestinationChangedListener(onDestinationChangedListener)
                }
                selectedNavController.value = navController
                showNavFragment(fragmentManager, navHostFragment, i == primaryGraphIndex)
            } else {
                hideNavFragment(fragmentManager, navHostFragment)
                if (onDestinationChangedListener != null) {
                    navHostFragment.navController.removeOnDestinationChangedListener(onDestinationChangedListener)
                }
            }
        }

        // These two vars are captured by both the handler and the back stack listener, which
        // update and read them.
        var selectedItemTag = graphIdToTagMap[selectedItemId]
        val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
        var isOnFirstFragment = selectedItemTag == firstFragmentTag

        // Records the selection and reset flag and notifies onItemClick before touching fragments;
        // once state is saved it returns false, since committing a transaction after that would
        // throw.
        menuClickHandler = { item, updateStartDestination ->
            val newlySelectedItemId = item.idForRoute()
            this.selectedItemId = newlySelectedItemId
            this.resetNavOnNextSelect = updateStartDestination
            onItemClick?.invoke(item)

            if (fragmentManager.isStateSaved) {
                false
            } else {
                val newlySelectedItemTag = graphIdToTagMap[newlySelectedItemId]
                // Pops the entry named after the primary tag inclusively, removing any secondary
                // tab pushed earlier, so at most one secondary entry sits on the stack.
                fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                // The hard cast requires the item's id to map to a registered tag; an id outside
                // navGraphIds makes it throw.
                val selectedNavHostFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

                // A secondary tab is put on the back stack on top of the primary one
                if (firstFragmentTag != newlySelectedItemTag) {
                    // Named with the primary tag, so Back pops it and returns to the primary tab,
                    // and the next selection can pop it by name.
                    fragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim
                        )
                        .attach(selectedNavHostFragment)
                        .setPrimaryNavigationFragment(selectedNavHostFragment)
                        .apply {
                            graphIdToTagMap.forEach { _, fragmentTag ->
                                if (fragmentTag != newlySelectedItemTag) {
                                    detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                                }
                            }
                        }
                        .addToBackStack(firstFragmentTag)
                        .setReorderingAllowed(true)
                        .commit()
                }

                // Keeps the captured state current so the back stack listener knows which tab is
                // showing.
                selectedItemTag = newlySelectedItemTag
                isOnFirstFragment = selectedItemTag == firstFragmentTag
                val navController = selectedNavHostFragment.navController
                if (onDestinationChangedListener != null) {
                    navController.addOnDestinationChangedListener(onDestinationChangedListener)
                }
                selectedNavController.value = navController
                true
            }
        }

        // Runs after the handler is installed; a handled deep link only changes selectedItemId
        // here, not which host is attached.
        applyIntentToNavHosts(navGraphIds, fragmentManager, containerId, intent)

        // Fires on every back stack change, including the commit made by a tab switch.
        fragmentManager.addOnBackStackChangedListener {
            // Falls back to the primary tab once its entry has left the back stack
            if (!isOnFirstFragment) {
                // When Back has popped the secondary entry, the primary tab is selected again.
                if (!hasBackStackEntry(fragmentManager, firstFragmentTag!!)) {
                    this.selectedItemId = firstFragmentGraphId
                }
            }
            val navController = selectedNavController.value
            // Navigating to the graph id restarts the graph at its start destination; this happens
            // when the controller has no destination yet or after selectMenuById(id, true), and
            // the flag is cleared so it applies only once.
            if (navController != null &&
                (navController.currentDestination == null || this.resetNavOnNextSelect)
            ) {
                navController.navigate(navController.graph.id)
                this.resetNavOnNextSelect = false
            }
        }

        return selectedNavController
    }

    fun applyFontCase(fontCase: FontCase) {
        this.fontCase = fontCase
    }

    @Suppress("ComposableNaming")
    @Composable
    override fun Content() {
        // remember keeps the entry point lookup to one per composition rather than one per
        // recomposition.
        val profileState = remember {
            EntryPointAccessors.fromApplication(context.applicationContext, ProfileStateProvider::class.java)
                .profileState
        }
        val isVerified by profileState.verifiedState.collectAsStateWithLifecycle(initialValue = false)
        AppTheme {
            // Matches by menuIntId of the route derived from selectedItemId; null means no item is
            // highlighted.
            var activeMenuItem = findMenuRouteById(bottomNavMenu, selectedItemId)
            val wallet = balance?.toWallet(currencyShortName)
            val isDashboard = BuildConfigApp.isMelBet || BuildConfigApp.isBetM
            // While the more sheet is open the "more" item is shown as selected
            if (isMoreSheetShown) {
                activeMenuItem = bottomNavMenu.firstOrNull { it is NavigationMenuRoute.MoreMenu }
            }
            BottomNavBarContent(
                bottomNavBarItems = drawerNavMenu,
                drawerNavBarItems = bottomNavMenu,
                route = activeMenuItem,
                onMoreMenuButton = { route -> moreMenuButton?.invoke(route) },
                balance = wallet,
                fontCase = fontCase,
                itemMenuSelect = { route -> dispatchMainNavRoute(route) },
                onItemSidebarMenuClick = { menuRoute ->
                    when (menuRoute) {
                        is CasinoMenuData -> {
                            // Casino, Promo and Statistics open separate activities and leave the
                            // selection unchanged; MoreMenu only notifies onItemClick; any other
                            // route goes through the click handler like a tab tap.
                            CasinoActivity.start(context, route = menuRoute.route)
                        }

                        is NavigationMenuRoute.Promo -> {
                            MoreActivity.start(context, data = menuRoute)
                        }

                        is NavigationMenuRoute.MoreMenu -> {
                            onItemClick?.invoke(menuRoute)
                        }

                        is NavigationMenuRoute.Statistics -> {
                            WebViewActivity.launch(context, webViewUrl = menuRoute.url)
                        }

                        else -> setCurrentSelectedMenu(currentSelected = menuRoute)
                    }
                },
            )
        }
    }

    /**
     * Returns null when the id has no route or no list item shares that route's menuIntId.
     */
    private fun findMenuRouteById(
        bottomNavMenus: SnapshotStateList<NavigationMenuRoute>,
        id: Int,
    ): NavigationMenuRoute? {
        val targetRoute = routeForId(id)
        return bottomNavMenus.firstOrNull { menuRoute ->
            targetRoute != null && menuRoute.menuIntId == targetRoute.menuIntId
        }
    }

    private fun navHostTag(index: Int): String = "bottomNavigation#$index"

    /**
     * Linear scan comparing each entry's name with the tag.
     */
    private fun hasBackStackEntry(
        fragmentManager: FragmentManager,
        backStackName: String,
    ): Boolean {
        return (0 until fragmentManager.backStackEntryCount).any {
            fragmentManager.getBackStackEntryAt(it).name == backStackName
        }
    }

    /**
     * Inverse of idForRoute for the listed ids; both ESport and ESportSection map to e_sport_page,
     * and this direction yields ESport.
     */
    private fun routeForId(id: Int): NavigationMenuRoute? = when (id) {
        R.id.home -> NavigationMenuRoute.SportMain()
        R.id.casino -> NavigationMenuRoute.CasinoSection
        R.id.live -> NavigationMenuRoute.Live()
        R.id.e_sport_page -> NavigationMenuRoute.ESport()
        R.id.statistics -> NavigationMenuRoute.Statistics()
        R.id.e_sport_favorite -> NavigationMenuRoute.ESportFavorite()
        R.id.e_sport_live -> NavigationMenuRoute.ESportLive()
        R.id.games_24_7 -> NavigationMenuRoute.Games24_7
        R.id.mixed_sport -> NavigationMenuRoute.MixedSport
        R.id.sport -> NavigationMenuRoute.Prematch()
        R.id.bets -> NavigationMenuRoute.Bets()
        R.id.profile -> NavigationMenuRoute.Profile()
        R.id.more -> NavigationMenuRoute.DrawerMenu()
        else -> null
    }

    /**
     * Routes not listed, such as MoreMenu or Promo, fall back to R.id.home.
     */
    private fun NavigationMenuRoute.idForRoute(): Int = when (this) {
        is NavigationMenuRoute.SportMain -> R.id.home
        is NavigationMenuRoute.Live -> R.id.live
        is NavigationMenuRoute.Prematch -> R.id.sport
        NavigationMenuRoute.MixedSport -> R.id.mixed_sport
        NavigationMenuRoute.Games24_7 -> R.id.games_24_7
        is NavigationMenuRoute.Bets -> R.id.bets
        is NavigationMenuRoute.Profile -> R.id.profile
        is NavigationMenuRoute.ESportLive -> R.id.e_sport_live
        is NavigationMenuRoute.ESport -> R.id.e_sport_page
        is NavigationMenuRoute.ESportFavorite -> R.id.e_sport_favorite
        is NavigationMenuRoute.DrawerMenu -> R.id.more
        NavigationMenuRoute.CasinoSection -> R.id.casino
        NavigationMenuRoute.ESportSection -> R.id.e_sport_page
        is NavigationMenuRoute.Statistics -> R.id.statistics
        else -> R.id.home
    }

    /**
     * Reuses a host already registered under the tag, for example one restored after recreation;
     * otherwise commitNow adds it synchronously so its navController is usable right away.
     */
    private fun getOrCreateNavHost(
        fragmentManager: FragmentManager,
        fragmentTag: String,
        navGraphId: Int,
        containerId: Int,
    ): NavHostFragment {
        var navHostFragment = fragmentManager.findFragmentByTag(fragmentTag) as? NavHostFragment
        if (navHostFragment == null) {
            // No host for this tag yet, so one is added right away
            navHostFragment = NavHostFragment.create(navGraphId)
            fragmentManager
                .beginTransaction()
                .add(containerId, navHostFragment, fragmentTag)
                .commitNow()
        }
        return navHostFragment
    }

    private fun applyIntentToNavHosts(
        navGraphIds: IntArray,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent,
    ) {
        // Apply the deeplink
        for (index in navGraphIds.indices) {
            val fragmentTag = navHostTag(index)
            val navGraphId = navGraphIds[index]
            val navHostFragment = getOrCreateNavHost(
                fragmentManager = fragmentManager,
                fragmentTag = fragmentTag,
                navGraphId = navGraphId,
                containerId = containerId,
            )
            // Every host tries the intent; if several handle it, the last one in array order sets
            // the selection.
            if (navHostFragment.navController.handleDeepLink(intent) &&
                selectedItemId != navHostFragment.navController.graph.id
            ) {
                this.selectedItemId = navHostFragment.navController.graph.id
            }
        }
    }

    /**
     * Forwarded only when the view's context implements the listener; otherwise the click is
     * dropped.
     */
    private fun dispatchMainNavRoute(route: MainNavRoute) {
        if (context is AppSectionClickListener) {
            (context as AppSectionClickListener).onSectionClick(route)
        }
    }

    private fun showNavFragment(
        fragmentManager: FragmentManager,
        navHostFragment: NavHostFragment,
        isPrimaryNavFragment: Boolean,
    ) {
        // commitNow settles the attach before the loop handles the next host; only the primary
        // host becomes the primary navigation fragment.
        fragmentManager.beginTransaction()
            .attach(navHostFragment)
            .apply {
                if (isPrimaryNavFragment) {
                    setPrimaryNavigationFragment(navHostFragment)
                }
            }
            .commitNow()
    }

    private fun hideNavFragment(
        fragmentManager: FragmentManager,
        navHostFragment: NavHostFragment,
    ) {
        // Detaching keeps the host in the manager under its tag, so later lookups by tag still
        // find it.
        fragmentManager.beginTransaction()
            .detach(navHostFragment)
            .commitNow()
    }

    /**
     * Set bottom navigation menu current position
     */
    private fun setCurrentSelectedMenu(currentSelected: NavigationMenuRoute) {
        // Always passes false, so sidebar selections never restart the tab at its start
        // destination.
        menuClickHandler.invoke(currentSelected, false)
    }
}
