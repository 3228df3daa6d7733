/*
 * Draws a bottom navigation bar that switches between two rows in the same space: the caller's
 * route items, and a MoreNavigationBar of main menu items. The main menu row is used only when
 * there is more than one main menu item and the shared BottomNavState.visible flag is set. render
 * builds a themed Surface whose top corners and color follow that flag, then stacks both rows in a
 * Box under AnimatedVisibility so that one slides out as the other slides in. updateBottomNavView
 * turns each route into an item, and profile routes get a label from profileTitle that can show
 * the balance. Click handlers write BottomNavState.isRouteSelected, BottomNavState.selectedRoute
 * and the session isNavigating flag before calling the caller's callbacks.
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import balance.BalanceEntity
import bottomnav.BottomNavItem
import app.common.CurrencySymbols
import app.dimens.barCornerRadius
import app.dimens.barSpacing
import resources.icons.IconDrawables
import app.navbar2.BottomNavState
import app.menu.MoreNavigationBar
import app.menu.slideInHorizontally
import app.menu.slideOutHorizontally
import app.icons5.IconIds
import app.session.balanceShownFlow
import app.session.isNavigating
import app.session.loggedInFlow
import app.style.NavBarType
import app.theme.currentTheme
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.prefs.TranslationsPrefService
import m2.o_2
import m2.p_2

/**
 * Bottom navigation bar that slides between the route items and the main menu items.
 */
internal class Template8BottomNavMenu : BottomNavMenu {

    /**
     * Height of the item row only. The padding(barSpacing) placed before height() adds to it, so
     * the bar is 56dp plus twice barSpacing tall.
     */
    private val barHeight: Dp by lazy {
        56.dp
    }

    /**
     * The first matching branch wins. A missing currency shows the login text even for a logged-in
     * user. isLoggedIn comes from the caller and loggedIn from loggedInFlow, and the caller's flag
     * is checked first.
     */
    private fun profileTitle(
        isLoggedIn: Boolean,
        hasCurrency: Boolean,
        loggedIn: Boolean,
        balanceShown: Boolean,
        balance: BalanceEntity?,
        currencyCode: String?
    ): String {
        return when {
            !hasCurrency -> TranslationsPrefService.general.loginButton
            isLoggedIn -> TranslationsPrefService.account.userProfile
            // Example: with currency "EUR", isLoggedIn false, loggedInFlow true and balance shown,
            // a null balance (or a null display text) gives "... " followed by
            // CurrencySymbols.currencyCodeFor("EUR").
            loggedIn && balanceShown -> balance?.getDisplayText()
                ?: "...".plus(" ")
                    .plus(CurrencySymbols.currencyCodeFor(currencyCode))
            else -> NavigationMenuRoute.Profile().title
        }

    }

    /**
     * Draws one frame of the bar from the caller's data and the global BottomNavState. Which row
     * appears depends on mainMenuItems.size and BottomNavState.visible, not on any parameter flag.
     */
    @Composable
    override fun render(
        modifier: Modifier,
        bottomNavMenu: List<NavigationMenuRoute>,
        selectedRoute: NavigationMenuRoute?,
        mainMenuItems: List<MainNavRoute>,
        onMainMenuItemClick: (MainNavRoute) -> Unit,
        currencyCode: String?,
        balance: BalanceEntity?,
        secondaryText: String?,
        isLoggedIn: Boolean,
        isBalanceShown: Boolean,
        isCollapsed: Boolean,
        fontCase: FontCase,
        onMoreMenuClicked: (NavigationMenuRoute) -> Unit,
        onMenuClicked: (NavigationMenuRoute) -> Unit
    ) {
        // Square top corners while the card-styled main menu is showing
        val isCardMenu = currentTheme().navBarStyle.type == NavBarType.Card && BottomNavState.visible
        // Only the top corners are given, so the bottom corners stay square. Both top corners
        // become 0dp only when the theme's nav bar type is Card and the main menu is showing.
        val shape = RoundedCornerShape(
            topStart = if (isCardMenu) 0.dp else barCornerRadius,
            topEnd = if (isCardMenu) 0.dp else barSpacing,
        )
        val cardColor = currentTheme().navBarStyle.backgroundColor()
        val defaultColor = MaterialTheme.colorScheme.R()
        // The color animates whenever BottomNavState.visible flips, for any nav bar type, even
        // though the shape change also requires the Card type.
        val colorValue by animateColorAsState(
            targetValue = if (!BottomNavState.visible) defaultColor else cardColor,
            label = "navBarColor",
        )

        Surface(
            modifier = modifier
                .fillMaxWidth(),
            shape = shape,
            color = colorValue,
            shadowElevation = 2.dp,
        ) {
            CompositionLocalProvider(p_2.a() provides o_2.d) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(barSpacing)
                        .height(barHeight),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Animate between nav items and main menu items
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Main menu items row (animated)
                        if (mainMenuItems.size > 1) {
                            // The main menu enters and leaves towards the left (offset -width),
                            // while the route row below uses +width. The two rows therefore seem
                            // to slide together as one strip.
                            AnimatedVisibility(
                                visible = BottomNavState.visible,
                                enter = slideInHorizontally(
                                    initialOffsetX = { -it },
                                ),
                                exit = slideOutHorizontally(
                                    targetOffsetX = { -it },
                                )
                            ) {
                                // Shared state is updated before onMainMenuItemClick runs, so the
                                // callback already sees the new selectedRoute and cleared flags.
                                MoreNavigationBar(
                                    menuItems = mainMenuItems,
                                    onItemClick = { route ->
                                        BottomNavState.isRouteSelected = false
                                        isNavigating = false
                                        BottomNavState.selectedRoute = route
                                        onMainMenuItemClick.invoke(route)
                                    }
                                )
                            }
                        }

                        // Normal bottom nav items (animated)
                        AnimatedVisibility(
                            visible = mainMenuItems.size <= 1 || !BottomNavState.visible,
                            enter = slideInHorizontally(
                                initialOffsetX = { it },
                            ),
                            exit = slideOutHorizontally(
                                targetOffsetX = { it },
                            ),
                        ) {
                            // This visibility is the exact opposite of the first row's when there
                            // are more than one main menu items, so only one row is at rest at a
                            // time. With one or no main menu items, this row always shows.
                            updateBottomNavView(
                                modifier = Modifier,
                                bottomNavMenu = bottomNavMenu,
                                selectedRoute = selectedRoute,
                                currencyCode = currencyCode,
                                isLoggedIn = isLoggedIn,
                                balance = balance,
                                isBalanceShown = isBalanceShown,
                                onMenuClicked = {
                                    BottomNavState.isRouteSelected = false
                                    // Re-selecting the current route only raises the flag
                                    if (selectedRoute == it) {
                                        // Tapping the route that is already selected does not call
                                        // onMenuClicked. It only sets isNavigating so that other
                                        // code watching the flag can react.
                                        isNavigating = true
                                    } else {
                                        isNavigating = false
                                        // A different route clears the flag before forwarding, so
                                        // a re-tap left over from earlier does not carry into the
                                        // new navigation.
                                        onMenuClicked.invoke(it)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an item from the route's own title and icon. The item color comes from the current
     * theme's navItemStyle. The badge defaults to none, with hasBadge false and a null number.
     */
    @Composable
    private fun navItem(
        route: NavigationMenuRoute,
        selected: Boolean,
        modifier: Modifier = Modifier,
        badgeNumber: String? = null,
        hasBadge: Boolean = false,
        onClick: () -> Unit = {}
    ) {
        BottomNavItem(
            text = route.title,
            icon = IconDrawables.drawable(route.icon.drawableRes),
            selected = selected,
            modifier = modifier,
            hasBadge = hasBadge,
            badge = badgeNumber,
            color = currentTheme().navItemStyle.color,
            onClick = onClick
        )
    }

    /**
     * Builds the profile item. Its label depends on both the caller's parameters and the session
     * flows.
     */
    @Composable
    private fun profileWithBalanceItem(
        modifier: Modifier = Modifier,
        balance: BalanceEntity? = null,
        currencyCode: String? = null,
        isLoggedIn: Boolean,
        selected: Boolean = false,
        isBalanceShown: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        // Both flows start as true until they emit, so the first frames treat the user as logged
        // in with the balance shown.
        val loggedInState by loggedInFlow.collectAsStateWithLifecycle(initialValue = true)
        val isShown by balanceShownFlow.collectAsStateWithLifecycle(initialValue = true)

        // True only for a non-null, non-empty code. The empty string counts the same as null.
        val currencySelected = currencyCode.isNullOrEmpty().not()
        val text = profileTitle(
            isLoggedIn,
            currencySelected,
            loggedInState,
            isShown,
            balance,
            currencyCode
        )

        // The badge uses the caller's isBalanceShown flag, while the label uses the
        // balanceShownFlow value, so the two can differ.
        BottomNavItem(
            text = text,
            icon = IconDrawables.drawable(IconIds.ic_profile_filled),
            selected = selected,
            modifier = modifier,
            hasBadge = isBalanceShown && currencySelected,
            color = currentTheme().navItemStyle.color,
            onClick = onClick
        )
    }

    /**
     * Lays out the route items in a Row in list order. Every item gets weight(1f), so four routes
     * each take a quarter of the width.
     */
    @Composable
    private fun updateBottomNavView(
        modifier: Modifier,
        bottomNavMenu: List<NavigationMenuRoute>,
        selectedRoute: NavigationMenuRoute?,
        currencyCode: String?,
        isLoggedIn: Boolean,
        balance: BalanceEntity?,
        isBalanceShown: Boolean,
        onMenuClicked: (NavigationMenuRoute) -> Unit
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Equality with selectedRoute decides which items are highlighted. If two routes in
            // the list are equal to it, both are highlighted.
            bottomNavMenu.forEach { route ->
                val selected = selectedRoute == route
                // Profile routes get the balance-aware item, Bets routes pass their badge text,
                // and all other routes get a plain item.
                when (route) {
                    is NavigationMenuRoute.Profile -> {
                        profileWithBalanceItem(
                            modifier = Modifier
                                .weight(1f),
                            balance = balance,
                            selected = selected,
                            onClick = {
                                onMenuClicked.invoke(route)
                            }, isBalanceShown = isBalanceShown,
                            currencyCode = currencyCode,
                            isLoggedIn = isLoggedIn
                        )
                    }

                    is NavigationMenuRoute.Bets -> {
                        // This is null when the route has no badge, which leaves the item with no
                        // badge number.
                        val badgeNumber = route.badge?.text
                        navItem(
                            route = route,
                            selected = selected,
                            modifier = Modifier
                                .weight(1f),
                            onClick = { onMenuClicked.invoke(route) },
                            badgeNumber = badgeNumber
                        )
                    }

                    else -> {
                        navItem(
                            route = route,
                            selected = selected,
                            modifier = Modifier
                                .weight(1f),
                            onClick = { onMenuClicked.invoke(route) },

                            )
                    }
                }

            }
        }
    }
}
