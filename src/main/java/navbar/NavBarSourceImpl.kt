/*
 * Builds the navigation configuration and emits it as a single NavBarsConfigEntity from a cold
 * flow. Static builds use a lazily built route map from local menu builders, optionally replacing
 * the casino entry with one built from the given filters. Dynamic builds fetch display settings
 * and partner nav bars once, keep them in instance fields, make sure lobbies are cached, and
 * convert each partner bar's items into routes. Both paths write visibility flags into the global
 * BottomNavState before emitting, so collectors should read that state together with the emitted
 * config.
 */
package navbar

import config.AppConfigHolder
import app.navbar2.BottomNavState
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.getCasinoBottomNavMenu
import com.selvetia.casino.routing.getESportBottomNavMenu
import com.selvetia.casino.routing.getLandingBottomNavMenu
import com.selvetia.casino.routing.getMoreBottomNavMenu
import com.selvetia.casino.routing.getSportBottomNavMenu
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.store.entity.CDCasinoBottomNavItem
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.resources.ResourceProvider
import com.telbelia.universalapi.data.response.menu.CUMenuFixItemsConfigResponse
import com.telbelia.universalapi.data.response.menu.navbar.CUNavBarItemResponse
import app.navbar.NavBarsConfigEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.lobby3.LobbyCache
import app.api2.LeftMenuApi
import app.api2.LobbyApi

class NavBarSourceImpl(
    private val resourceProvider: ResourceProvider,
    private val cuNavBarConfigService: LeftMenuApi,
    private val cuPartnerLobbyService: LobbyApi,
    private val userSharedObservable: StateFlow<*>,
    private val sharedPrefs: SharedPrefs,
    private val brandSettingsRepo: BrandSettingsRepository,
) : NavBarSource {

    /**
     * The response caches live as long as this instance and are only reassigned while null, so a
     * failed or null fetch is retried on the next collection.
     */
    private var fixItemsConfig: CUMenuFixItemsConfigResponse? = null
    private var partnerNavBars: List<CUNavBarItemResponse>? = null

    private val moreBottomNavMenu by lazy { getMoreBottomNavMenu(resourceProvider) }

    /**
     * Keys are the routes from moreBottomNavMenu, and Custom routes map to an empty list. The
     * casino menu is built without filters and with the language code read on first access, so a
     * later language change is not reflected here.
     */
    private val bottomNavMenuMap by lazy {
        moreBottomNavMenu.associateWith { mainRoute ->
            when (mainRoute) {
                is MainNavRoute.Casino -> getCasinoBottomNavMenu(resourceProvider, sharedPrefs.languageCode, null)
                is MainNavRoute.ESport -> getESportBottomNavMenu(resourceProvider)
                is MainNavRoute.LandingHome -> getLandingBottomNavMenu(resourceProvider)
                is MainNavRoute.Sport -> getSportBottomNavMenu(resourceProvider)
                is MainNavRoute.Custom -> emptyList()
            }
        }
    }

    override fun observeNavBars(
        casinoFilters: List<CDCasinoBottomNavItem>?,
        selectDefault: Boolean,
    ): Flow<NavBarsConfigEntity> = flow {
        if (!BuildConfigApp.hasDynamicsNavigation) {
            val moreBottomNavMenu = moreBottomNavMenu
            // This is a copy, so overriding the casino entry never alters the cached lazy map
            // shared by later collections.
            val bottomNavMenuMap = bottomNavMenuMap.toMutableMap()
            if (casinoFilters != null) {
                val casinoBottomNavMenu = getCasinoBottomNavMenu(resourceProvider, sharedPrefs.languageCode, casinoFilters)
                // This replaces the existing entry only if Casino() equals the Casino key produced
                // by moreBottomNavMenu; otherwise it adds a second casino key.
                bottomNavMenuMap[MainNavRoute.Casino()] = casinoBottomNavMenu
            }
            val isStaticProjectX = BuildConfigApp.isProjectX
            BottomNavState.bottomBarVisible = AppConfigHolder.getInstance().isBottomBarVisible()
            BottomNavState.iconBarVisible = AppConfigHolder.getInstance().isIconBarVisible()
            BottomNavState.cardBarVisible = !isStaticProjectX

            emit(
                NavBarsConfigEntity(
                    navBarItems = bottomNavMenuMap,
                    drawerItems = moreBottomNavMenu
                )
            )
            // Ends the flow after this single emission so the dynamic path below never runs for
            // static builds.
            return@flow
        }

        val bottomNavMenuMap = mutableMapOf<MainNavRoute, List<NavigationMenuRoute?>>()
        if (bottomNavMenuMap.isEmpty()) {
            if (fixItemsConfig == null) {
                fixItemsConfig = cuNavBarConfigService.getNavBarDisplaySettings().data
            }
            if (partnerNavBars == null) {
                partnerNavBars = cuNavBarConfigService.getPartnerNavBars().data
            }
            val fixItemsConfig = fixItemsConfig
            val partnerNavBars = partnerNavBars
            // If either fetch returned null data, error() throws IllegalStateException into the
            // collector and nothing is emitted.
            if (fixItemsConfig == null || partnerNavBars == null) {
                error("NavBar config response data is null")
            }
        }

        val baseUrl = brandSettingsRepo.getCdnUrl()
        // Called only to fill LobbyCache before routes are built; its return value is not used.
        loadLobbies()

        val moreMenuLandingPageRoutes = mutableListOf<MainNavRoute>()
        // Reads the field rather than a local, so bars fetched in an earlier collection are reused
        // here.
        this@NavBarSourceImpl.partnerNavBars?.forEach { currentNavbar ->
            val mainRoute = MainNavRoute.findByCuPath(currentNavbar).copyWith(
                cuImageUrl = currentNavbar.imageUrl?.let { baseUrl + it },
                cuItemClickUrl = currentNavbar.switcherRedirectionUrl,
            )
            // When several bars are marked default, the last one in the list becomes the selected
            // route.
            if (currentNavbar.isDefault && selectDefault) {
                BottomNavState.selectedRoute = mainRoute
            }
            val navbarItems = currentNavbar.navBarItems ?: emptyList()
            // Rainbow items are converted first so they can be nested inside any MoreMenu item
            // (itemType 6) among the remaining items. Login state is read from
            // userSharedObservable for each item at conversion time.
            val rainbowItems = navbarItems
                .asSequence()
                .filter { it.isRainbowMenuItem }
                .map { createNavBarRoute(it, userSharedObservable.value != null, baseUrl) }
                .toList()
            // Two bars resolving to equal routes overwrite each other here, while both are still
            // appended to the drawer list.
            bottomNavMenuMap[mainRoute] = navbarItems
                .asSequence()
                .filterNot { it.isRainbowMenuItem }
                .map {
                    createNavBarRoute(
                        it,
                        userSharedObservable.value != null,
                        baseUrl,
                        rainbowItems,
                    )
                }.toList()
            moreMenuLandingPageRoutes.add(mainRoute)
        }
        // In the dynamic path, visibility comes only from the fetched display settings, overriding
        // any flags set earlier.
        fixItemsConfig?.let {
            BottomNavState.bottomBarVisible = it.showProfileMenuInNavBar
            BottomNavState.iconBarVisible = it.showDrawerMenuInNavBar
            BottomNavState.cardBarVisible = it.showSwitcherMenuInDrawerNavBar
        }
        emit(
            NavBarsConfigEntity(
                navBarItems = bottomNavMenuMap,
                drawerItems = moreMenuLandingPageRoutes,
            )
        )

    }

    /**
     * Returns the cached lobbies when present; otherwise it fetches them. A failed response or
     * null data leaves the cache empty, so the returned collection is empty and the next call
     * fetches again.
     */
    private suspend fun loadLobbies(): Collection<Any> {
        val partnerLobbies = LobbyCache.getLobbies()
        if (partnerLobbies.isEmpty()) {
            val response = cuPartnerLobbyService.getPartnerLobbies()
            val data = response.data
            if (response.isSuccess() && data != null) {
                LobbyCache.initLobbies(data)
            }
            return LobbyCache.getLobbies()
        }
        return partnerLobbies
    }

    /**
     * Returns null for items hidden by login state or whose route cannot be resolved. For example,
     * loginState 1 with isLoggedIn false gives null, and any loginState other than 1 or 2 is
     * always shown.
     */
    private fun createNavBarRoute(
        navBarItem: CUNavBarItemResponse.NavBarItem,
        isLoggedIn: Boolean,
        baseUrl: String,
        rainbowRoutes: List<NavigationMenuRoute?> = emptyList(),
    ): NavigationMenuRoute? {
        // Login state 1: shown only when logged in, 2: shown only when logged out
        if (
            (
                navBarItem.loginState == 1 &&
                !isLoggedIn
                ) ||
            (
                navBarItem.loginState == 2 &&
                isLoggedIn
                )
        ) return null

        // Item type 4: profile, 3: drawer menu, 6: "more" menu holding the rainbow items
        val navBarRoute = when (navBarItem.itemType) {
            // When the type switch or URL normalization gives null, the default name is tried; if
            // that also fails, the item is dropped.
            4 -> NavigationMenuRoute.Profile()
            3 -> NavigationMenuRoute.DrawerMenu()
            6 -> NavigationMenuRoute.MoreMenu(list = rainbowRoutes)
            else -> NavigationMenuRoute.normalizeCURoutes(navBarItem.url)
        } ?: NavigationMenuRoute.findByTagOrName(navBarItem.defaultName)
        ?: return null

        // Uses the name matching the stored language code, then the default name, then an empty
        // string.
        val localName = navBarItem.names?.firstOrNull {
            it.languageCode == sharedPrefs.languageCode
        }?.name ?: navBarItem.defaultName ?: ""

        val iconUrl = navBarItem.iconUrl?.let { baseUrl + it }

        // Icon type 1: main logo, 2: alternative logo, 3: both
        val isAltIconVisible = navBarItem.itemIconTypes in listOf(2, 3)

        // For example, itemIconTypes 3 sets both flags, 1 shows only the main logo, and any value
        // outside 1 to 3 hides both.
        val isLogoVisible = navBarItem.itemIconTypes in listOf(1, 3)

        return navBarRoute.copyWith(
            label = localName,
            logoUrlIcon = iconUrl,
            isLogoVisible = isLogoVisible,
            isAltLogoVisible = isAltIconVisible,
        ).let {
            // Statistics routes get the item's raw url after copyWith; every other route type is
            // returned as it is.
            when (it) {
                is NavigationMenuRoute.Statistics -> {
                    it.copy(url = navBarItem.url)
                }
                else -> it
            }
        }
    }

    companion object
}
