/*
 * One composable that each UI template implements to draw its bottom navigation bar; every input
 * arrives as a parameter, so the interface itself holds no state.
 */
package app.bottomnav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import balance.BalanceEntity
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute

/** A UI template's bottom navigation bar: its items, the main menu that slides over it, the player's balance. */
interface BottomNavMenu {
    /**
     * route is nullable, so an implementation must draw a bar with no selected item; balance and
     * currencyCode may also be null even while isShowBalance and isLoggedIn are true.
     */
    @Composable
    fun Render(
        modifier: Modifier,
        bottomNavMenu: List<NavigationMenuRoute>,
        route: NavigationMenuRoute?,
        mainMenuItems: List<MainNavRoute>,
        onMainMenuItemClick: (MainNavRoute) -> Unit,
        userName: String?,
        balance: BalanceEntity?,
        currencyCode: String?,
        isShowBalance: Boolean,
        isLoggedIn: Boolean,
        hasCollapsedBar: Boolean,
        fontCase: FontCase,
        onMoreMenuClicked: (NavigationMenuRoute) -> Unit,
        onMenuClicked: (NavigationMenuRoute) -> Unit,
    )
}
