/*
 * Draws the bottom navigation bar by handing all of its inputs to the bottom bar object that the
 * app-wide config returns, so the layout and look come from that config. Nothing is kept here: the
 * caller owns the items, the selected route and the callbacks.
 */
package app.navbar2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import balance.BalanceEntity
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.getMoreBottomNavMenu
import config.AppConfigHolder

/**
 * The route argument becomes the selected item as given, so the caller must work out the
 * selection, for example with rememberSelectedMenu. A null route is passed on as null.
 */
@Composable
fun BottomNavBarContent(
    bottomNavBarItems: List<MainNavRoute>,
    drawerNavBarItems: List<NavigationMenuRoute>,
    route: NavigationMenuRoute?,
    modifier: Modifier = Modifier,
    onMoreMenuButton: (NavigationMenuRoute) -> Unit,
    moreMenuLabel: String? = null,
    balance: BalanceEntity? = null,
    isCollapsed: Boolean = false,
    selectedLabel: String? = null,
    isBottomBarVisible: Boolean = false,
    isCardBarVisible: Boolean = false,
    fontCase: FontCase = FontCase.ORIGINAL,
    itemMenuSelect: (MainNavRoute) -> Unit = {},
    onItemSidebarMenuClick: (NavigationMenuRoute) -> Unit = {},
) {
    // The config is read again on each recomposition. An empty drawer list is swapped for the
    // default "more" menu built from the current context's resources.
    AppConfigHolder.config().bottomNavBar()
        .Content(
            modifier = modifier,
            navBarItems = bottomNavBarItems,
            selectedItem = route,
            drawerNavBarItems = drawerNavBarItems.ifEmpty { getMoreBottomNavMenu(LocalContext.current.resources) },
            itemMenuSelect = itemMenuSelect,
            moreMenuLabel = moreMenuLabel,
            balance = balance,
            selectedLabel = selectedLabel,
            isBottomBarVisible = isBottomBarVisible,
            isCardBarVisible = isCardBarVisible,
            isCollapsed = isCollapsed,
            fontCase = fontCase,
            onMoreMenuButton = onMoreMenuButton,
            onItemSidebarMenuClick = onItemSidebarMenuClick,
        )
}
