package menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navbar2.bottomNavBar
import balance.BalanceEntity
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import config.AppConfigHolder

/**
 * The template's bottom bar drawing [items]. The main routes among [drawerItems] go to
 * [onMainRoute], the drawer item to [moreMenuButton] and every other item to [onItemClick].
 * [label] names the drawer item.
 */
@Composable
fun BottomNavigationBar(
    items: List<NavigationMenuRoute>,
    drawerItems: List<MenuData>,
    selected: NavigationMenuRoute?,
    modifier: Modifier = Modifier,
    moreMenuButton: (NavigationMenuRoute) -> Unit = {},
    label: String? = null,
    balance: BalanceEntity? = null,
    isVisible: Boolean = false,
    fontCase: FontCase = FontCase.ORIGINAL,
    onMainRoute: (MainNavRoute) -> Unit = {},
    onItemClick: (NavigationMenuRoute) -> Unit = {},
) {
    AppConfigHolder.config().bottomNavBar().Content(
        modifier = modifier,
        navBarItems = drawerItems.filterIsInstance<MainNavRoute>(),
        selectedItem = selected,
        drawerNavBarItems = items,
        itemMenuSelect = onMainRoute,
        moreMenuLabel = label,
        balance = balance,
        selectedLabel = null,
        isBottomBarVisible = isVisible,
        isCardBarVisible = false,
        isCollapsed = false,
        fontCase = fontCase,
        onMoreMenuButton = moreMenuButton,
        onItemSidebarMenuClick = onItemClick,
    )
}
