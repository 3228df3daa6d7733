/*
 * Builds the casino section's main screen: a saveable route string chooses which screen fills the
 * content area, and a bottom navigation bar plus a "more" bottom sheet change that route.
 * SelviRenScreen keeps currentRoute and hands it to BottomNavigationContainer, which tests it
 * against each NavigationMenuRoute pattern in turn and renders the first matching lobby,
 * promotions, calendar, tournaments, group games, web page or profile screen. Navigation wraps
 * that screen in a SaveableStateProvider keyed by the route, so a screen's saved UI state comes
 * back when the user returns to it. A bar click either expands the sheet or sets the route, then
 * navigateToMenu may also report the choice to the caller, and the sheet is hidden. Several
 * screens share a burger icon that toggles the global BottomNavState.isMenuOpen flag.
 */
package selviren

import app.links.ActionLinkEntity
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavHostController
import app.navbar2.BottomNavState
import balance.BalanceEntity
import casino.banners.BannerEntity
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.feature.calendar.CasinoCalendarScreen
import com.selvetia.casino.feature.game.projectx.GroupGamesListScreen
import com.selvetia.casino.feature.lobby.base.BaseCasinoScreen
import com.selvetia.casino.feature.lobby.universal.standard.CULobbyStandardScreen
import com.selvetia.casino.feature.lobby.universal.widgetbased.CULobbyWidgetBasedScreen
import com.selvetia.casino.feature.briravex.dynamicwebview.DynamicWebViewScreen
import com.selvetia.casino.routing.ESportMenuData
import com.selvetia.casino.routing.LandingMenuData
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.SportMenuData
import com.selvetia.casino.routing.casinoDefault
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import kotlinx.coroutines.launch
import menu.BottomNavigationBar
import promotions.PromotionsScreen
import provider.ComponentProvider
import com.selvetia.melbetgh.R
import app.resources.MenuResources
import app.resources.ViewIds
import app.ui.button.IconButton
import tournament.CasinoTournamentsScreen

/**
 * True when the menu id behind [resourceId] is not one of the bottom navigation menu items.
 */
@Composable
private fun Context.isSeparatePage(resourceId: Int): Boolean =
    resources.getIntArray(MenuResources.casino_bottom_nav_menu)
        .find { it == resources.getInteger(resourceId) } == null

/**
 * Landing, sport, e-sport and promo items open their own main routes,
 * every other item is passed to [analyticEvent].
 */
private fun navigateToMenu(
    route: NavigationMenuRoute,
    analyticEvent: (NavigationMenuRoute) -> Unit,
    onNavigate: (MenuData) -> Unit,
) {
    // The Promo branch sends a freshly built NavigationMenuRoute.Promo() rather than the clicked
    // instance, so any data carried by the clicked route is not forwarded. The other three
    // branches likewise send new MainNavRoute objects.
    when (route) {
        is LandingMenuData -> onNavigate(MainNavRoute.LandingHome())
        is SportMenuData -> onNavigate(MainNavRoute.Sport())
        is ESportMenuData -> onNavigate(MainNavRoute.ESport())
        is NavigationMenuRoute.Promo -> onNavigate(NavigationMenuRoute.Promo())
        else -> analyticEvent(route)
    }
}

/**
 * Shows [content] for [currentScreen] and keeps the saved state of each screen.
 */
@Composable
private fun <T : Any> Navigation(
    currentScreen: T,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) {
    // The holder is remembered for as long as this Navigation stays in composition, so it can keep
    // the saved state of every screen shown so far, not just the current one.
    val saveableStateHolder = rememberSaveableStateHolder()
    Box(modifier) {
        // currentScreen is the key. When it changes, the previous screen's rememberSaveable values
        // are stored under the old key and the new screen's values are restored. For example,
        // going from the casino route to the promo route and back brings the casino screen's saved
        // state back.
        saveableStateHolder.SaveableStateProvider(currentScreen) {
            content(currentScreen)
        }
    }
}

/**
 * Maps a route string to its screen. promotionTypeId and promotionId default to -1 when nothing
 * is provided.
 */
@Composable
private fun BottomNavigationContainer(
    currentScreen: String,
    modifier: Modifier = Modifier,
    promotionTypeId: Long = -1L,
    promotionId: Long = -1L,
    promotionLink: String? = null,
    onActionClick: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onWidgetActionClick: (NavigateAction) -> Unit,
    onCustomLink: (String?) -> Unit,
    onJackPotItemClick: (DirectJackpotsWrapperEntity) -> Unit,
    onMenuClick: (MenuData) -> Unit = {},
    onBack: () -> Unit = {},
    profileContent: @Composable () -> Unit,
) {
    // The lambda parameter shadows the outer currentScreen; both hold the same route string.
    Navigation(currentScreen, modifier) { currentScreen ->
        val routeMatcher = NavigationMenuRoute.Aviator
        // Branches are checked top to bottom and only the first match renders, so a route string
        // that fits several patterns shows the earliest screen. The Aviator object is used only
        // for its isRoute and getArgs helpers, each given the pattern to test.
        when {
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.CUWidgetBasedLobby().route) -> {
                // getArgs pulls the placeholder values out of the route string for the given
                // pattern. A missing lobbyUniqueName gives null.
                val lobbyUniqueName = routeMatcher.getArgs(
                    currentScreen,
                    NavigationMenuRoute.CUWidgetBasedLobby().route,
                )["lobbyUniqueName"]
                // Without a lobbyUniqueName argument this branch renders nothing, leaving the
                // content area empty.
                lobbyUniqueName?.let {
                    CULobbyWidgetBasedScreen(
                        it,
                        onActionClick = onWidgetActionClick,
                        onDirectJackpotClick = onJackPotItemClick,
                    )
                }
            }

            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.CUStandardLobby().route) -> {
                val lobbyUniqueName = routeMatcher.getArgs(
                    currentScreen,
                    NavigationMenuRoute.CUStandardLobby().route,
                )["lobbyUniqueName"]
                lobbyUniqueName?.let {
                    // The unique name must map to a known LobbyType. If findByCUUniqueName returns
                    // null, no screen is shown.
                    val type = LobbyType.findByCUUniqueName(it)
                    if (type != null) {
                        // Action links from the standard lobby are converted with
                        // toNavigateAction, so every click type ends up in the same onActionClick
                        // handler.
                        CULobbyStandardScreen(
                            type,
                            onBackClick = onBack,
                            onActionClick = onActionClick,
                            onBannerClick = onBannerClick,
                            onActionLinkClick = { link -> onActionClick(link.toNavigateAction()) },
                            onMenuClick = onMenuClick,
                        )
                    }
                }
            }

            // The main casino lobby passes no showBackButton, so the lobby's own default decides
            // it.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.Casino().route) -> {
                BaseCasinoScreen(
                    LobbyType.Casino,
                    onBack = onBack,
                    onActionClick = onActionClick,
                    onBannerClick = onBannerClick,
                    onMenuClick = onMenuClick,
                    onActionLinkClick = { onActionClick(it.toNavigateAction()) },
                )
            }

            // Promo, Promotions and Campaign all render the same PromotionsScreen. promotionLink
            // is never passed by SelviRenScreen, so it stays null there.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.Promo().route) -> {
                // The burger icon toggles the shared BottomNavState.isMenuOpen flag. It does not call
                // onMenuClick.
                val topBarIcon = IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen },
                )
                // Item clicks forward the promotion's buttonLinkAction and details clicks forward
                // its actionButtonAction. "See all" on the promo code goes back through onBack.
                // The ids come from the state and are -1 when none were given.
                PromotionsScreen(
                    promotionsCategoryId = promotionTypeId,
                    promotionId = promotionId,
                    promoCode = promotionLink,
                    onPromotionItemClick = { onActionClick(it.buttonLinkAction) },
                    onPromotionDetailsClick = { onActionClick(it.actionButtonAction) },
                    onPromoCodeSeeAllClick = onBack,
                    navigationButton = topBarIcon,
                )
            }

            // Same screen and wiring as the Promo branch, reached through the Promotions route
            // pattern.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.Promotions().route) -> {
                val topBarIcon = IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen },
                )
                PromotionsScreen(
                    promotionsCategoryId = promotionTypeId,
                    promotionId = promotionId,
                    promoCode = promotionLink,
                    onPromotionItemClick = { onActionClick(it.buttonLinkAction) },
                    onPromotionDetailsClick = { onActionClick(it.actionButtonAction) },
                    onPromoCodeSeeAllClick = onBack,
                    navigationButton = topBarIcon,
                )
            }

            // Campaign is matched through its route property directly, without constructing an
            // instance, but renders the same PromotionsScreen.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.Campaign.route) -> {
                val topBarIcon = IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen },
                )
                PromotionsScreen(
                    promotionsCategoryId = promotionTypeId,
                    promotionId = promotionId,
                    promoCode = promotionLink,
                    onPromotionItemClick = { onActionClick(it.buttonLinkAction) },
                    onPromotionDetailsClick = { onActionClick(it.actionButtonAction) },
                    onPromoCodeSeeAllClick = onBack,
                    navigationButton = topBarIcon,
                )
            }

            // The back button appears only when fast_games is not one of the bottom bar's items.
            // For example, if the bottom nav menu array is [1, 2, 3] and the fast_games integer is
            // 5, the lobby counts as a separate page and shows a back button.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.FastGames().route) -> {
                val context = LocalContext.current
                BaseCasinoScreen(
                    LobbyType.FastGames,
                    showBackButton = context.isSeparatePage(ViewIds.fast_games),
                    onBack = onBack,
                    onActionClick = onActionClick,
                    onBannerClick = onBannerClick,
                    onMenuClick = onMenuClick,
                    onActionLinkClick = { onActionClick(it.toNavigateAction()) },
                )
            }

            // The crash variant opens the same FastGames lobby type. It differs only in using the
            // fast_games_crash id to decide the back button.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.FastGamesCrash.route) -> {
                val context = LocalContext.current
                BaseCasinoScreen(
                    LobbyType.FastGames,
                    showBackButton = context.isSeparatePage(ViewIds.fast_games_crash),
                    onBack = onBack,
                    onActionClick = onActionClick,
                    onBannerClick = onBannerClick,
                    onMenuClick = onMenuClick,
                    onActionLinkClick = { onActionClick(it.toNavigateAction()) },
                )
            }

            // Virtual sports follow the same rule: a back button is shown only when their id is
            // absent from the bottom nav menu.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.VirtualSport().route) -> {
                val context = LocalContext.current
                BaseCasinoScreen(
                    LobbyType.VirtualSport,
                    showBackButton = context.isSeparatePage(ViewIds.virtual_sports),
                    onBack = onBack,
                    onActionClick = onActionClick,
                    onBannerClick = onBannerClick,
                    onMenuClick = onMenuClick,
                    onActionLinkClick = { onActionClick(it.toNavigateAction()) },
                )
            }

            // LiveCasino, TVGames and Casino pass no showBackButton, so BaseCasinoScreen's default
            // applies.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.LiveCasino().route) -> {
                // The live casino lobby reuses the shared BaseCasinoScreen with
                // LobbyType.LiveCasino.
                BaseCasinoScreen(
                    LobbyType.LiveCasino,
                    onBack = onBack,
                    onActionClick = onActionClick,
                    onBannerClick = onBannerClick,
                    onMenuClick = onMenuClick,
                    onActionLinkClick = { onActionClick(it.toNavigateAction()) },
                )
            }

            // The TV games lobby reuses the shared BaseCasinoScreen with LobbyType.TVGames.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.TVGames().route) -> {
                BaseCasinoScreen(
                    LobbyType.TVGames,
                    onBack = onBack,
                    onActionClick = onActionClick,
                    onBannerClick = onBannerClick,
                    onMenuClick = onMenuClick,
                    onActionLinkClick = { onActionClick(it.toNavigateAction()) },
                )
            }

            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.CasinoCalendar().route) -> {
                val args = routeMatcher.getArgs(currentScreen, NavigationMenuRoute.CasinoCalendar().route)
                // A missing or unparsable casinoCalendarId falls back to 501. casinoCalendarName
                // may be null.
                val calendarId = args["casinoCalendarId"]?.toLongOrNull() ?: 501L
                // For example, a route whose casinoCalendarId is "42" opens calendar 42, while one
                // without the argument opens calendar 501.
                val calendarName = args["casinoCalendarName"]
                val topBarIcon = IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen },
                )
                // Navigation actions and both promotion buttons all end in onActionClick. The
                // primary button sends buttonLinkAction and the secondary button sends
                // actionButtonAction.
                CasinoCalendarScreen(
                    modifier = Modifier.fillMaxSize(),
                    calendarId = calendarId,
                    calendarName = calendarName,
                    onBack = onBack,
                    topBarIcon = topBarIcon,
                    onNavigateAction = onActionClick,
                    onPromotionPrimaryClick = { onActionClick(it.buttonLinkAction) },
                    onPromotionSecondaryClick = { onActionClick(it.actionButtonAction) },
                )
            }

            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.CasinoTournaments().route) -> {
                // Tournaments always hide the back button, and with it their own app bar.
                CasinoTournamentsScreen(
                    showBackButton = false,
                    onBack = onBack,
                    onActionClick = onActionClick,
                )
            }

            // Both arguments are optional. lobbyTypeAlias passes through as a possibly null
            // string.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.GroupGames().route) -> {
                val args = routeMatcher.getArgs(currentScreen, NavigationMenuRoute.GroupGames().route)
                val lobbyTypeAlias = args["lobbyTypeAlias"]
                // A missing or non-numeric gameGroupId becomes null rather than a default value.
                val gameGroupId = args["gameGroupId"]?.toLongOrNull()
                // The arguments are positional, so their order must match GroupGamesListScreen's
                // parameters.
                GroupGamesListScreen(
                    onActionClick,
                    Modifier.fillMaxSize(),
                    lobbyTypeAlias,
                    gameGroupId,
                )
            }

            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.Pages().route) -> {
                // url is null when the route has no url argument, and it is passed on unchanged.
                val url = routeMatcher.getArgs(currentScreen, NavigationMenuRoute.Pages().route)["url"]
                val topBarIcon = IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen },
                )
                // The web view runs without its toolbar and with canGoBack off, and it gets the
                // shared burger icon. Custom links are reduced to their route string, and a null
                // link gives null.
                DynamicWebViewScreen(
                    url,
                    referringSection = "Casino",
                    showToolbar = false,
                    canGoBack = false,
                    onBack = onBack,
                    topBarIcon = topBarIcon,
                    onCustomLink = { onCustomLink(it?.route) },
                    onActionEvent = onActionClick,
                    onMenuItemClick = onMenuClick,
                )
            }

            // The caller supplies the profile screen. SelviRenScreen's default is an empty
            // composable, which renders nothing.
            routeMatcher.isRoute(currentScreen, NavigationMenuRoute.Profile().route) -> {
                profileContent()
            }

            else -> {}
        }
    }
}

/**
 * A new SelviRenScreenState is built whenever any key changes. bottomNavCtrl is not a key, so a
 * new controller alone reuses the old state.
 */
@Composable
fun rememberSelviRenState(
    languageCode: String,
    selectedMenu: NavigationMenuRoute,
    bottomNavBarItems: List<NavigationMenuRoute>,
    drawerNavBarItems: List<MenuData>,
    bottomNavCtrl: NavHostController,
    balance: BalanceEntity? = null,
    promotionId: Long = -1,
    promotionTypeId: Long = -1L,
    fontCase: FontCase = FontCase.ORIGINAL,
    route: String = casinoDefault.route,
) = remember(
    bottomNavBarItems,
    drawerNavBarItems,
    languageCode,
    balance,
    promotionId,
    selectedMenu,
    fontCase,
    route,
    promotionTypeId,
) {
    // The route argument becomes startDest. currentRoute in SelviRenScreen starts from
    // selectedMenu.route instead.
    SelviRenScreenState(
        drawerNavBarItems = drawerNavBarItems,
        selectedMenu = selectedMenu,
        bottomNavBarItems = bottomNavBarItems,
        bottomNavCtrl = bottomNavCtrl,
        balance = balance,
        promotionId = promotionId,
        promotionTypeId = promotionTypeId,
        promotionLink = null,
        fontCase = fontCase,
        startDest = route,
        languageCode = languageCode,
    )
}

/**
 * Wires the state into the main layout. The content slot shows BottomNavigationContainer for
 * currentRoute, and the bar slot shows BottomNavigationBar, whose clicks update currentRoute and
 * open or hide the more-menu sheet. Menu selections raised by the layout itself reach onMenuClick
 * with true, while those from inside screens or from the bar pass false. Any route string not
 * matched by the container leaves the content area empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SelviRenScreen(
    state: SelviRenScreenState,
    label: String? = null,
    isVisible: Boolean = false,
    moreMenuButton: (NavigationMenuRoute) -> Unit,
    onMenuClick: (MenuData, Boolean) -> Unit,
    analyticEvent: (NavigationMenuRoute) -> Unit,
    onMainRoute: (MainNavRoute) -> Unit = {},
    onActionClick: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onCustomLink: (String?) -> Unit,
    onJackPotItemClick: (DirectJackpotsWrapperEntity) -> Unit,
    onBack: () -> Unit = {},
    profileContent: @Composable () -> Unit = {},
) {
    // skipPartiallyExpanded = true means expand() opens the sheet fully with no half-open stop.
    // Starting Hidden keeps the sheet closed until the More item is tapped.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = SheetState(
            skipPartiallyExpanded = true,
            density = LocalDensity.current,
            initialValue = SheetValue.Hidden,
        ),
    )
    // expand() and hide() are suspend functions, so bar clicks launch them in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // Only the first MoreMenu item among the bar items is used, and it is null when the bar has
    // none.
    val moreMenu = state.bottomNavBarItems
        .filterIsInstance<NavigationMenuRoute.MoreMenu>()
        .firstOrNull()
    // The route is read from state.selectedMenu only on first composition. After that it survives
    // recomposition and saved-state restore, and a later change to state.selectedMenu does not
    // reset it.
    var currentRoute by rememberSaveable { mutableStateOf(state.selectedMenu.route) }
    // Recomputed only when currentRoute changes. It picks the bar item whose route equals
    // currentRoute. A route that is not on the bar, such as one opened from the sheet, falls back
    // to state.selectedMenu for highlighting.
    val selectedRoute by remember(currentRoute) {
        mutableStateOf(
            state.bottomNavBarItems.firstOrNull { it.route == currentRoute } ?: state.selectedMenu,
        )
    }
    val mainLayout = ComponentProvider.get().mainLayout()
    // Null entries in the more-menu list are dropped, and with no MoreMenu the sheet gets an empty
    // list.
    val subRoutes = moreMenu?.list?.filterNotNull() ?: emptyList()

    // Content's parameters are filled by position, so the order of these lambdas, the list and the
    // scaffold state must match its declaration.
    mainLayout.Content(
        Modifier.fillMaxSize(),
        { onMenuClick(it, true) },
        true,
        {
            // promotionLink is not passed here, so the container's null default applies.
            BottomNavigationContainer(
                currentScreen = currentRoute,
                promotionTypeId = state.promotionTypeId,
                promotionId = state.promotionId,
                onActionClick = onActionClick,
                onBannerClick = onBannerClick,
                onWidgetActionClick = onActionClick,
                onCustomLink = onCustomLink,
                onJackPotItemClick = onJackPotItemClick,
                onMenuClick = { onMenuClick(it, false) },
                onBack = onBack,
                profileContent = profileContent,
            )
        },
        {},
        {
            // The bar is treated as visible until BottomNavState.visibilityLiveData emits a value.
            val isBottomBarVisible by BottomNavState.visibilityLiveData.observeAsState(true)
            // When the flag is false, the bar slot renders nothing.
            if (isBottomBarVisible) {
                // While the sheet is showing, the MoreMenu item is highlighted, or nothing if
                // there is none. Otherwise the item for the current route is highlighted.
                BottomNavigationBar(
                    state.bottomNavBarItems,
                    state.drawerNavBarItems,
                    if (scaffoldState.bottomSheetState.isVisible) moreMenu else selectedRoute,
                    moreMenuButton = moreMenuButton,
                    label = label,
                    balance = state.balance,
                    isVisible = isVisible,
                    fontCase = state.fontCase,
                    onMainRoute = onMainRoute,
                    onItemClick = { menuRoute ->
                        if (menuRoute is NavigationMenuRoute.MoreMenu) {
                            // Opening the sheet leaves currentRoute unchanged, so the screen
                            // underneath stays in place.
                            coroutineScope.launch { scaffoldState.bottomSheetState.expand() }
                        } else {
                            // The route is set before navigateToMenu runs, so the container
                            // switches screens even for items that also raise onMenuClick or
                            // analyticEvent.
                            currentRoute = menuRoute.route
                            navigateToMenu(menuRoute, analyticEvent) { onMenuClick(it, false) }
                            // Hiding after each non-More choice closes the sheet when the
                            // selection was made from it.
                            coroutineScope.launch { scaffoldState.bottomSheetState.hide() }
                        }
                    },
                )
            }
        },
        { onActionClick(it) },
        subRoutes,
        scaffoldState,
    )
}
