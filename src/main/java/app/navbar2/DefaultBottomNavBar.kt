package app.navbar2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import balance.BalanceEntity
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import config.AppConfigHolder

/** A UI template's bottom navigation bar. */
interface BottomNavBar {
    @Composable
    fun Content(
        modifier: Modifier,
        navBarItems: List<MainNavRoute>,
        selectedItem: NavigationMenuRoute?,
        drawerNavBarItems: List<MenuData>,
        itemMenuSelect: (MainNavRoute) -> Unit,
        moreMenuLabel: String?,
        balance: BalanceEntity?,
        selectedLabel: String?,
        isBottomBarVisible: Boolean,
        isCardBarVisible: Boolean,
        isCollapsed: Boolean,
        fontCase: FontCase,
        onMoreMenuButton: (NavigationMenuRoute) -> Unit,
        onItemSidebarMenuClick: (NavigationMenuRoute) -> Unit,
    )
}

/**
 * The default template's bar: the section switch (navBarItems, the main routes; a tap goes to
 * itemMenuSelect) over one item per bar route (drawerNavBarItems). The drawer item hands its
 * route to onMoreMenuButton, which opens the drawer; other menu routes go to
 * onItemSidebarMenuClick and main routes to itemMenuSelect. Labels are hidden while collapsed;
 * moreMenuLabel names the drawer item and selectedLabel the selected one when given.
 */
class DefaultBottomNavBar : BottomNavBar {
    @Composable
    override fun Content(
        modifier: Modifier,
        navBarItems: List<MainNavRoute>,
        selectedItem: NavigationMenuRoute?,
        drawerNavBarItems: List<MenuData>,
        itemMenuSelect: (MainNavRoute) -> Unit,
        moreMenuLabel: String?,
        balance: BalanceEntity?,
        selectedLabel: String?,
        isBottomBarVisible: Boolean,
        isCardBarVisible: Boolean,
        isCollapsed: Boolean,
        fontCase: FontCase,
        onMoreMenuButton: (NavigationMenuRoute) -> Unit,
        onItemSidebarMenuClick: (NavigationMenuRoute) -> Unit,
    ) {
        Column(modifier = modifier) {
            if (navBarItems.isNotEmpty()) {
                NavigationBar {
                    navBarItems.forEach { section ->
                        NavigationBarItem(
                            selected = section.menuIntId == BottomNavState.selectedRoute.menuIntId,
                            onClick = { itemMenuSelect(section) },
                            icon = { Icon(section.icon.getIconDrawable(), contentDescription = section.title) },
                            label = { Text(fontCase.applyLetterType(section.title), maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        )
                    }
                }
            }
            NavigationBar {
                drawerNavBarItems.forEach { item ->
                    val isDrawer = item is NavigationMenuRoute.DrawerMenu
                    // Routes are matched by menuIntId, so an instance with other arguments still selects.
                    val isSelected = selectedItem != null && item.menuIntId == selectedItem.menuIntId
                    // A signed-in player's Profile item shows her balance in place of its title.
                    val balanceText = if (item is NavigationMenuRoute.Profile) balance?.getDisplayText() else null
                    val label = when {
                        isDrawer && moreMenuLabel != null -> moreMenuLabel
                        balanceText != null -> balanceText
                        isSelected && selectedLabel != null -> selectedLabel
                        else -> item.title
                    }
                    NavigationBarItem(
                        selected = isSelected,
                        // The title still names the item while the balance stands in its place.
                        modifier = if (balanceText != null) Modifier.semantics { contentDescription = item.title } else Modifier,
                        onClick = {
                            when {
                                item is NavigationMenuRoute.DrawerMenu -> onMoreMenuButton(item)
                                item is NavigationMenuRoute -> onItemSidebarMenuClick(item)
                                item is MainNavRoute -> itemMenuSelect(item)
                            }
                        },
                        // The Bets item carries the count of open bets as its badge.
                        icon = {
                            BadgedBox(badge = { (item as? NavigationMenuRoute.Bets)?.badgeType?.text?.let { Badge { Text(it) } } }) {
                                Icon(item.icon.getIconDrawable(), contentDescription = item.title)
                            }
                        },
                        label = { Text(fontCase.applyLetterType(label), maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        alwaysShowLabel = !isCollapsed,
                    )
                }
            }
        }
    }
}

/** The bottom navigation bar of the template in force: the default one. */
fun AppConfigHolder.bottomNavBar(): BottomNavBar = DefaultBottomNavBar()
