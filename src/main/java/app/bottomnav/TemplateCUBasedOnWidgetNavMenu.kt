package app.bottomnav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.colors.themeColors
import app.colors.toColor
import app.common.CurrencySymbols
import app.consent2.AppDialogManager
import app.dimens.Dimens
import app.navbar2.BottomNavState
import app.navmenu.MoreMenuButton
import app.navmenu.slideEnterTransition
import app.navmenu.slideExitTransition
import balance.BalanceEntity
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import ui.components.image.imageLoader
import ui.extensions.noRippleClickable

/**
 * Bottom navigation menu composable that renders a navigation bar with dynamic menu items.
 *
 * The navigation bar contains:
 * - an optional more menu button
 * - a horizontally scrollable row of main menu items, shown while the bar is collapsed
 * - the bottom navigation items (profile/balance, bets and the other routes), shown otherwise
 */
class TemplateCUBasedOnWidgetNavMenu : BottomNavMenu {

    // Fixed height of the navigation row
    private val navBarHeight: Dp by lazy { 56.dp }

    /**
     * Balance/Profile menu button - shows the user balance or the route title.
     *
     * @param modifier The modifier to be applied to the composable.
     * @param balance The user's balance entity, if available.
     * @param text The profile text; the balance is only considered when it is not empty.
     * @param isSelected Whether this button belongs to the selected route.
     * @param showBadge Whether to show a badge dot next to the icon or text.
     * @param route The navigation menu route for this button.
     * @param onClick Callback invoked when the button is clicked.
     */
    @Composable
    private fun BalanceProfileMenuButton(
        modifier: Modifier = Modifier,
        balance: BalanceEntity? = null,
        text: String? = null,
        isSelected: Boolean = false,
        showBadge: Boolean = false,
        route: NavigationMenuRoute,
        onClick: () -> Unit = {}
    ) {
        // Get visibility states from AppDialogManager
        val isGoToProfile by AppDialogManager.secondaryFlow.collectAsStateWithLifecycle(true)
        // Both flags start as true until their flows emit, so the balance can show before the
        // first value arrives.
        val isGoToBalance by AppDialogManager.tertiaryFlow.collectAsStateWithLifecycle(true)

        // Determine display text based on available data and visibility settings
        val displayText = when {
            // The balance is shown only when the profile text is non-empty, both dialog flags are
            // true and the balance is enabled. Otherwise the route title is shown. A null balance
            // shows a placeholder with the currency code.
            !text.isNullOrEmpty() -> when {
                isGoToProfile && isGoToBalance && BottomNavState.isBalanceShown() ->
                    balance?.getDisplayText() ?: "... ${CurrencySymbols.getCurrencyCode()}"
                else -> route.title
            }

            else -> route.title
        }

        // An icon needs both the route flag and a non-empty URL. Otherwise the button falls back
        // to text only.
        val showIcon = route.cuShowIcon && !route.cuIconUrl.isNullOrEmpty()
        // If displayText ends up empty, for example from an empty route title, the text is not
        // drawn and the badge can only anchor to the icon.
        val showText = route.cuShowText && displayText.isNotEmpty()

        ConstraintLayout(
            modifier = modifier.noRippleClickable(true, onClick)
        ) {
            val (iconRef, textRef, badgeRef) = createRefs()
            val selectedColor = MaterialTheme.colorScheme.S()

            if (showIcon) {
                route.cuIconUrl.imageLoader(
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(iconRef) {
                            bottom.linkTo(parent.bottom)
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            // With no text, the icon is pinned to both sides and so centred. With
                            // text, it stays at the start edge.
                            if (!showText) end.linkTo(parent.end)
                        },
                    contentDescription = displayText,
                    shape = RectangleShape,
                    tint = if (isSelected) selectedColor else null
                )
            }

            if (showText) {
                Text(
                    text = displayText,
                    modifier = Modifier
                        .background(Color.f())
                        .padding(Dimens.contentPadding)
                        .constrainAs(textRef) {
                            bottom.linkTo(parent.bottom)
                            top.linkTo(parent.top)
                            centerHorizontallyTo(parent)
                            // These start and end links replace the horizontal ones from
                            // centerHorizontallyTo. With an icon, the text is centred between the
                            // icon's end plus 4dp and the parent's end.
                            if (showIcon) {
                                start.linkTo(iconRef.end, 4.dp)
                                end.linkTo(parent.end)
                            } else {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                        },
                    color = if (!isSelected) MaterialTheme.colorScheme.E() else selectedColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.l().copy(fontSize = 10.sp, textAlign = TextAlign.a())
                )
            }

            // The badge dot is anchored to the icon, or to the text when there is no icon
            if (showBadge && (showIcon || showText)) {
                val anchorRef = if (showIcon) iconRef else textRef
                Badge(
                    modifier = Modifier.constrainAs(badgeRef) {
                        top.linkTo(anchorRef.top)
                        start.linkTo(anchorRef.start)
                    },
                    containerColor = toColor(themeColors().badgeColor)
                )
            }
        }
    }

    /**
     * Row of bottom navigation items: the profile/balance button, the bets item and the other routes.
     *
     * @param modifier The modifier to be applied to the composable.
     * @param bottomNavMenu The navigation menu routes to display.
     * @param route The currently selected navigation menu route.
     * @param text The profile text to display, if available.
     * @param balance The user's balance entity, if available.
     * @param showBadge Whether the profile button shows its badge dot.
     * @param onMenuClicked Callback invoked when a menu item is clicked.
     */
    @Composable
    private fun BottomNavView(
        modifier: Modifier,
        bottomNavMenu: List<NavigationMenuRoute>,
        route: NavigationMenuRoute?,
        text: String?,
        balance: BalanceEntity?,
        showBadge: Boolean,
        onMenuClicked: (NavigationMenuRoute) -> Unit,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every item gets weight 1f, so the row is split into equal widths whatever the number
            // of routes.
            bottomNavMenu.forEach { menuItem ->
                val isSelected = route == menuItem
                when (menuItem) {
                    is NavigationMenuRoute.Profile -> {
                        BalanceProfileMenuButton(
                            modifier = Modifier.weight(1f),
                            balance = balance,
                            text = text,
                            isSelected = isSelected,
                            showBadge = showBadge,
                            route = menuItem,
                            onClick = { onMenuClicked(menuItem) }
                        )
                    }

                    is NavigationMenuRoute.Bets -> {
                        // A Bets route with no badge passes null, which shows no badge.
                        val badgeText = menuItem.badge?.text
                        NavItem(
                            route = menuItem,
                            selected = isSelected,
                            modifier = Modifier.weight(1f),
                            badgeText = badgeText,
                            onClick = {
                                onMenuClicked(menuItem)
                            }
                        )
                    }

                    else -> {
                        NavItem(
                            route = menuItem,
                            selected = isSelected,
                            modifier = Modifier.weight(1f),
                            onClick = { onMenuClicked(menuItem) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Single bottom navigation item with icon, label and an optional badge.
     */
    @Composable
    private fun NavItem(
        route: NavigationMenuRoute,
        selected: Boolean,
        modifier: Modifier = Modifier,
        badgeText: String? = null,
        onClick: () -> Unit = {},
    ) {
        // The same rules as the profile button apply, except that the label is always the route
        // title.
        val showIcon = route.cuShowIcon && !route.cuIconUrl.isNullOrEmpty()
        val showText = route.cuShowText && route.title.isNotEmpty()

        BadgedBox(
            badge = {
                if (route.showBadge) {
                    // A route's own showBadge flag wins over badgeText. It shows a plain dot, and
                    // any text badge is skipped.
                    Badge(
                        modifier = Modifier.offset(
                            x = if (showIcon) (-24).dp else (-10).dp,
                            y = (-8).dp
                        ),
                        containerColor = toColor(themeColors().badgeColor)
                    )
                } else {
                    // A text badge appears only when the route has no dot badge and badgeText is
                    // non-null. A null badgeText shows nothing.
                    badgeText?.let { text ->
                        Badge(
                            modifier = Modifier.offset(
                                x = if (showIcon) (-28).dp else (-12).dp,
                                y = (-4).dp
                            ),
                            containerColor = MaterialTheme.colorScheme.K()
                        ) {
                            Text(
                                text = text,
                                color = MaterialTheme.colorScheme.I(),
                            )
                        }
                    }
                }
            },
            modifier = modifier,
        ) {
            Column(
                modifier = Modifier.noRippleClickable(true, onClick),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val selectedColor = MaterialTheme.colorScheme.S()
                if (showIcon) {
                    route.cuIconUrl.imageLoader(
                        modifier = Modifier.size(24.dp),
                        contentDescription = route.title,
                        shape = RectangleShape,
                        tint = if (selected) selectedColor else null
                    )
                }
                if (showText) {
                    // The first padding spaces the rounded background from its neighbours. The
                    // second pads the label inside the background.
                    Text(
                        text = route.title,
                        modifier = Modifier
                            .padding(Dimens.textPadding)
                            .fillMaxWidth()
                            .background(Color.f(), RoundedCornerShape(16.dp))
                            .padding(Dimens.textPadding),
                        color = if (!selected) MaterialTheme.colorScheme.E() else selectedColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.l().copy(fontSize = 10.sp, textAlign = TextAlign.a())
                    )
                }
            }
        }
    }

    /**
     * Main render function for the bottom navigation bar.
     * While collapsed it shows the scrollable main menu items, otherwise the bottom navigation items.
     *
     * @param modifier Modifier for the navigation bar container
     * @param bottomNavMenu Navigation menu routes; the drawer menu route is left out
     * @param route Currently selected navigation route
     * @param mainMenuItems Main menu routes shown while collapsed
     * @param onMainMenuItemClick Callback when a main menu item is clicked
     * @param text Profile text to display
     * @param balance User's current balance information
     * @param showBalance Whether the profile button shows its badge dot
     * @param showBets Passed on to the more menu button
     * @param onMoreMenuClicked Callback when the more menu button is clicked
     * @param onMenuClicked Callback when a bottom navigation item other than the selected one is clicked
     */
    @Composable
    override fun Render(
        modifier: Modifier,
        bottomNavMenu: List<NavigationMenuRoute>,
        route: NavigationMenuRoute?,
        mainMenuItems: List<MainNavRoute>,
        onMainMenuItemClick: (MainNavRoute) -> Unit,
        text: String?,
        balance: BalanceEntity?,
        subtitle: String?,
        showProfile: Boolean,
        showBalance: Boolean,
        showBets: Boolean,
        fontCase: FontCase,
        onMoreMenuClicked: (NavigationMenuRoute) -> Unit,
        onMenuClicked: (NavigationMenuRoute) -> Unit,
    ) {
        val showMoreButton = BottomNavState.isMoreButtonShown()

        // Remove the DrawerMenu as it's opened by the more menu button
        val navigationMenu = bottomNavMenu.filter { it !is NavigationMenuRoute.DrawerMenu }

        // The target colour follows the collapsed flag, and animateColorAsState fades between the
        // two colours instead of switching at once.
        val targetColor = if (BottomNavState.isCollapsed()) {
            MaterialTheme.colorScheme.t()
        } else {
            MaterialTheme.colorScheme.R()
        }
        val navBarColor by animateColorAsState(targetColor, label = "navBarColor")

        Surface(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = Dimens.navBarCornerRadius, topEnd = Dimens.navBarPadding),
            color = navBarColor,
            shadowElevation = 2.dp,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.navBarPadding)
                    .height(navBarHeight),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showMoreButton) {
                    // The raised zIndex keeps the button drawn above the panels sliding past it.
                    MoreMenuButton(
                        Modifier.zIndex(10f),
                        BottomNavState.isCollapsed(),
                        showBets,
                        {
                            // The drawer callback runs before the collapsed flag is toggled, so it
                            // still sees the state from before the click.
                            onMoreMenuClicked(NavigationMenuRoute.DrawerMenu())
                            BottomNavState.updateCollapsed(!BottomNavState.isCollapsed())
                        }
                    )
                }

                // Both panels share this Box and slide in opposite directions. The main menu
                // enters and leaves from the start side, the bottom items from the end side, so
                // one slides out as the other slides in.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Main menu items, shown while collapsed
                    if (BottomNavState.isMainMenuShown()) {
                        // Main menu items exist only when enabled. When they are disabled, the
                        // collapsed state leaves this Box showing nothing.
                        AnimatedVisibility(
                            visible = BottomNavState.isCollapsed(),
                            enter = slideEnterTransition { -it },
                            exit = slideExitTransition { -it },
                        ) {
                            Row(
                                modifier = modifier
                                    .padding(Dimens.contentPadding)
                                    .horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.spacedBy(24.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                mainMenuItems.forEach { menuItem ->
                                    Column(
                                        modifier = Modifier.clickable {
                                            // The bar is expanded, loading is hidden and the
                                            // selected route is stored before the callback runs,
                                            // so the callback sees the updated state.
                                            BottomNavState.updateCollapsed(false)
                                            AppDialogManager.postLoadingVisibility(false)
                                            BottomNavState.setSelectedRoute(menuItem)
                                            onMainMenuItemClick(menuItem)
                                        },
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        menuItem.cuImageUrl.imageLoader(
                                            modifier = Modifier.size(36.dp),
                                            shape = RectangleShape,
                                        )

                                        // The selected item is underlined
                                        if (BottomNavState.getSelectedRoute().route == menuItem.route) {
                                            // The 4dp spacer plus the 2dp divider takes the same
                                            // 6dp as the spacer for unselected items, so every
                                            // item keeps one height and the icons don't shift when
                                            // the selection changes.
                                            Spacer(modifier = Modifier.height(4.dp))
                                            HorizontalDivider(
                                                modifier = Modifier.width(44.dp),
                                                thickness = 2.dp,
                                                color = MaterialTheme.colorScheme.H()
                                            )
                                        } else {
                                            Spacer(modifier = Modifier.height(6.dp))
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Bottom navigation items, shown while not collapsed
                    AnimatedVisibility(
                        visible = !BottomNavState.isCollapsed(),
                        enter = slideEnterTransition { it },
                        exit = slideExitTransition { it },
                    ) {
                        BottomNavView(
                            modifier = Modifier,
                            bottomNavMenu = navigationMenu,
                            route = route,
                            text = text,
                            balance = balance,
                            showBadge = showBalance,
                            onMenuClicked = { item ->
                                BottomNavState.updateCollapsed(false)
                                if (route == item) {
                                    // Loading visibility is posted after the expand call, in the
                                    // same click.
                                    AppDialogManager.postLoadingVisibility(true)
                                } else {
                                    AppDialogManager.postLoadingVisibility(false)
                                    onMenuClicked(item)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
