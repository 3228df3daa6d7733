/*
 * Draws the app's bottom navigation bar in Compose from a list of menu routes, the current route
 * and the user's balance state. Render picks between two layouts. If no bottom item resolves to
 * the drawer menu's id, a menu button is shown, and a main-menu strip swaps places with the items
 * as the shared BottomNavState collapsed flag flips. Otherwise a plain item row is shown.
 * BottomNavView lays the items out, and NavItem and ProfileWithBalanceItem turn each route into a
 * BottomNavItem. Taps go to the caller's callbacks after writing to BottomNavState and
 * AppDialogManager.
 */
package app.bottomnav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.common.CurrencySymbols
import config.AppConfigHolder
import app.consent2.AppDialogManager
import app.promo.AppColors
import app.navbar2.BottomNavState
import app.navbar2.MoreMenuButton
import app.navbar2.MoreNavigationBar
import androidx.compose.animation.slideInVertically as slideInAnimation
import androidx.compose.animation.slideOutVertically as slideOutAnimation
import styles.NavigationStyle
import bottomnav.BottomNavItem
import app.navstyle.BottomNavStyleDefaults
import app.navstyle.LocalBottomNavStyle
import balance.BalanceEntity
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Default implementation of [BottomNavMenu].
 *
 * Shows the bottom navigation items and, when the drawer menu is not one of them,
 * a menu button that slides the main menu items in over the bar.
 */
class DefaultBottomNavMenu : BottomNavMenu {

    /** Height of the navigation row. */
    private val barHeightDp: Dp by lazy { 56.dp }

    @Composable
    override fun Render(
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
    ) {
        // The menu button is only shown when the drawer menu is not already one of the bottom items.
        val context = LocalContext.current
        // Routes are compared by the integer each menuIntId resolves to, not by object equality,
        // so any route whose resource integer equals the drawer's counts as the drawer. An empty
        // bottomNavMenu makes any() false, so the menu-button layout is used.
        val isRenderBottomNav = bottomNavMenu.any {
            context.resources.getInteger(it.menuIntId) ==
                context.resources.getInteger(NavigationMenuRoute.DrawerMenu().menuIntId)
        }.not()

        // Square top corners are used only in the card style while BottomNavState.isCollapsed() is
        // true; every other combination keeps them rounded.
        val hasCardBar = AppConfigHolder.config().navigation().style == NavigationStyle.Card && BottomNavState.isCollapsed()
        val shape = RoundedCornerShape(
            topStart = if (hasCardBar) 0.dp else AppColors.cornerRadius(),
            topEnd = if (hasCardBar) 0.dp else AppColors.spacing(),
        )
        // The bar colour animates toward expandedColor() while BottomNavState.isCollapsed() is
        // true, and back to the theme surface colour when it is false.
        val menuColor = AppConfigHolder.config().navigation().expandedColor()
        val defaultColor = MaterialTheme.colorScheme.surface
        val barColor by animateColorAsState(
            targetValue = if (!BottomNavState.isCollapsed()) defaultColor else menuColor,
            label = "navBarColor",
        )

        // Shape and animated colour come from the values above. Both layouts below are drawn
        // inside this one Surface.
        Surface(
            modifier = modifier.fillMaxWidth(),
            shape = shape,
            color = barColor,
            shadowElevation = 2.dp,
        ) {
            // Every composable inside this block sees BottomNavStyleDefaults.style() when it reads
            // LocalBottomNavStyle.
            CompositionLocalProvider(LocalBottomNavStyle provides BottomNavStyleDefaults.style()) {
                if (isRenderBottomNav) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppColors.spacing())
                            .height(barHeightDp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // zIndex(10f) draws the button above its sibling Box, whose sliding
                        // content can pass over the same area. On click the drawer route is
                        // reported first, and only then is the collapsed flag toggled. The
                        // callback therefore runs while the flag still holds its old value.
                        MoreMenuButton(
                            Modifier.zIndex(10f),
                            BottomNavState.isCollapsed(),
                            hasCollapsedBar,
                        ) {
                            onMoreMenuClicked(NavigationMenuRoute.DrawerMenu())
                            BottomNavState.updateCollapsed(!BottomNavState.isCollapsed())
                        }
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // Main menu items slide in from above while the menu is open.
                            if (mainMenuItems.size > 1) {
                                // With zero or one main menu item this overlay is never composed.
                                // The item row stays visible even when the flag is true, because
                                // of the condition on the second AnimatedVisibility.
                                androidx.compose.animation.AnimatedVisibility(
                                    visible = BottomNavState.isCollapsed(),
                                    enter = slideInAnimation { -it },
                                    exit = slideOutAnimation { -it },
                                ) {
                                    // Choosing a main menu item clears the collapsed flag, hides
                                    // the loading indicator and records the route in
                                    // BottomNavState.selectedRoute. Only then is the caller's
                                    // callback invoked, so the bar has already closed when the
                                    // callback runs.
                                    MoreNavigationBar(
                                        menuItems = mainMenuItems,
                                        onItemClick = {
                                            BottomNavState.updateCollapsed(false)
                                            AppDialogManager.postLoadingVisibility(visible = false)
                                            BottomNavState.selectedRoute = it
                                            onMainMenuItemClick(it)
                                        },
                                    )
                                }
                            }

                            // Positive offsets slide the item row down out of the bar as the
                            // overlay slides in from above, and back up when it closes. Example:
                            // with three main items and the flag true, visible is false and the
                            // row slides out.
                            androidx.compose.animation.AnimatedVisibility(
                                visible = mainMenuItems.size <= 1 || !BottomNavState.isCollapsed(),
                                enter = slideInAnimation { it },
                                exit = slideOutAnimation { it },
                            ) {
                                BottomNavView(
                                    Modifier,
                                    bottomNavMenu,
                                    route,
                                    userName,
                                    balance,
                                    isLoggedIn,
                                ) {
                                    // Any bottom item tap closes the main-menu overlay before the
                                    // tap is handled.
                                    BottomNavState.updateCollapsed(false)
                                    // Tapping the route that is already current does not navigate;
                                    // it only posts the loading indicator as visible. Any other
                                    // route hides the indicator and is passed to onMenuClicked.
                                    if (route == it) {
                                        AppDialogManager.postLoadingVisibility(visible = true)
                                    } else {
                                        AppDialogManager.postLoadingVisibility(visible = false)
                                        onMenuClicked.invoke(it)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // In this layout there is no menu button and no overlay, so the tap handler
                    // never touches BottomNavState. The route check matches the one in the other
                    // branch.
                    BottomNavView(
                        modifier
                            .fillMaxWidth()
                            .padding(AppColors.spacing())
                            .height(barHeightDp),
                        bottomNavMenu,
                        route,
                        userName,
                        balance,
                        isLoggedIn,
                    ) {
                        if (route == it) {
                            AppDialogManager.postLoadingVisibility(visible = true)
                        } else {
                            AppDialogManager.postLoadingVisibility(visible = false)
                            onMenuClicked.invoke(it)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun BottomNavView(
        modifier: Modifier,
        items: List<NavigationMenuRoute>,
        selectedRoute: NavigationMenuRoute?,
        userName: String?,
        balance: BalanceEntity?,
        isLoggedIn: Boolean,
        onClick: (NavigationMenuRoute) -> Unit,
    ) {
        // Each item receives weight(1f), so all items share the row width equally. For example,
        // four items each get a quarter.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (item in items) {
                // Selection uses ==, so a null selectedRoute leaves every item unselected.
                val isSelected = selectedRoute == item
                // Profile items show the balance, Bets items get their badge text from badgeType,
                // which may be null, and every other route is a plain item with no badge.
                when (item) {
                    is NavigationMenuRoute.Profile -> ProfileWithBalanceItem(
                        Modifier.weight(1f),
                        balance,
                        userName,
                        isSelected,
                        isLoggedIn,
                        onClick = { onClick(item) },
                    )

                    is NavigationMenuRoute.Bets -> NavItem(
                        item,
                        isSelected,
                        Modifier.weight(1f),
                        item.badgeType?.text,
                        onClick = { onClick(item) },
                    )

                    else -> NavItem(
                        item,
                        isSelected,
                        Modifier.weight(1f),
                        onClick = { onClick(item) },
                    )
                }
            }
        }
    }

    /**
     * Resolves the route's icon through getIconResId into a painter and passes the title,
     * selection, badge and click through to BottomNavItem. isActive is always false here, because
     * no caller in this class passes it.
     */
    @Composable
    private fun NavItem(
        route: NavigationMenuRoute,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
        badge: String? = null,
        isActive: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        BottomNavItem(
            route.title,
            painterResource(route.icon.getIconResId()),
            isSelected,
            modifier,
            badge,
            isActive,
            onClick = onClick,
        )
    }

    /**
     * Profile item: shows the balance for a signed-in user (or a placeholder with the
     * currency symbol while it is missing) and the login label for guests.
     */
    @Composable
    private fun ProfileWithBalanceItem(
        modifier: Modifier = Modifier,
        balance: BalanceEntity? = null,
        userName: String? = null,
        isSelected: Boolean = false,
        isLoggedIn: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        // Both flows start as true, so the balance branch is chosen until either flow emits false.
        val isBalanceVisible by AppDialogManager.secondaryFlow.collectAsStateWithLifecycle(initialValue = true)
        val isBalanceAvailable by AppDialogManager.tertiaryFlow.collectAsStateWithLifecycle(initialValue = true)
        // Guest status is decided by the user name alone, not by isLoggedIn. A logged-in user with
        // an empty name still gets the login label.
        val isGuest = userName.isNullOrEmpty()
        val title = if (!isGuest) {
            if (isBalanceVisible && isBalanceAvailable) {
                // If balance is null, the title becomes "..." followed by a space and the currency
                // code from CurrencySymbols. If either flow is false, the title falls back to the
                // Profile route's own title.
                balance?.getDisplayText() ?: String.format("%s %s", "...", CurrencySymbols.getCurrencyCode())
            } else {
                NavigationMenuRoute.Profile().title
            }
        } else {
            TranslationsPrefService.general.loginButton
        }
        // The badge appears only when isLoggedIn is true and a non-empty user name is present. The
        // icon is always the filled profile drawable, not the route's icon.
        BottomNavItem(
            title,
            painterResource(R.drawable.ic_profile_filled),
            isSelected,
            modifier,
            showBadge = isLoggedIn && !isGuest,
            onClick = onClick,
        )
    }
}
