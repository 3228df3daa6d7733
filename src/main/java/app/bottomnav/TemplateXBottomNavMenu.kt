/*
 * Draws a bottom navigation bar as one row with a round left button, an animated strip of middle
 * tabs and a right button. render splits the route list into its first, middle and last entries
 * and hands the middle ones to bottomNavView. It wraps tab taps so that MenuState is collapsed,
 * and a tap on the current route is flagged as a reselection instead of being forwarded.
 * bottomNavView keeps its own selected index, widens the selected tab by animating its weight, and
 * reports the tap only after that animation settles. renderNavItem, renderLeftButton and
 * renderRightButton draw the single pieces.
 */
package app.bottomnav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.B
import androidx.compose.animation.G
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import balance.BalanceEntity
import app.dimens.buttonIconPadding
import app.dimens.horizontalPadding
import app.dimens.iconStartPadding
import app.dimens.navItemSpacing
import app.dimens.textEndPadding
import app.dimens.verticalPadding
import app.icons.rememberIconVector
import app.menu.MenuState
import app.navigation.setTabReselected
import app.theme.themeColors
import app.theme.toColor
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.NavigationMenuRoute
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no fields; all per-bar state lives in Compose remember slots inside render and
 * bottomNavView.
 */
class TemplateXBottomNavMenu : BottomNavMenu {

    /**
     * Lays out the left button, the middle tabs and the right button, and an empty list draws
     * nothing. For five routes A B C D E, A becomes the left button, E the right button and B, C,
     * D the middle tabs.
     */
    @Composable
    override fun render(
        modifier: Modifier,
        bottomNavMenu: List<NavigationMenuRoute>,
        route: NavigationMenuRoute?,
        mainMenuItems: List<NavigationMenuRoute>,
        onMainMenuItemClick: (NavigationMenuRoute) -> Unit,
        headerTitle: String?,
        balance: BalanceEntity?,
        badgeText: String?,
        showMainMenu: Boolean,
        showMoreMenu: Boolean,
        showBalance: Boolean,
        fontCase: FontCase,
        onMoreMenuClicked: (NavigationMenuRoute) -> Unit,
        onMenuClicked: (NavigationMenuRoute) -> Unit
    ) {
        // Returning here also means firstOrNull and lastOrNull below cannot yield null.
        if (bottomNavMenu.isEmpty()) return

        val leftButton = bottomNavMenu.firstOrNull()
        val rightButton = bottomNavMenu.lastOrNull()
        // Drops the first and last entries. For six routes lastIndex is 5, so indices 1 to 4 are
        // kept, and with two routes the slice is empty.
        val moreMenuItems = bottomNavMenu.subList(1, bottomNavMenu.lastIndex)

        // The list is non-empty at this point, so rightButton is never null and this starts false,
        // hiding the middle strip on the first frame.
        var isMoreMenuVisible by remember { mutableStateOf(rightButton == null) }

        // Keyed on Unit, so it runs once each time the bar enters composition. Flipping the flag
        // after the first frame makes AnimatedVisibility play its enter transition instead of
        // showing the strip at once.
        LaunchedEffect(Unit) {
            isMoreMenuVisible = true // Trigger animation after first composition
        }

        // The scope is tied to this composition, so a delayed navigation launched by the right
        // button is cancelled if the bar leaves composition before the 300 ms pass.
        val scope = rememberCoroutineScope()

        // Padding comes last in the chain, so it insets the children and not the shadow or the
        // background, whose shape rounds only the top corners.
        Row(
            modifier = modifier
                .shadow(4.dp, ambientColor = Color(0x40000000), spotColor = Color(0x40000000))
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.R(),
                    RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                )
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        ) {
            // 🔴 Left Button
            leftButton?.let {
                // Whatever route sits first, a tap always sends a new Promo route to
                // onMoreMenuClicked; the first route only supplies the icon and description.
                renderLeftButton(
                    modifier = Modifier.size(42.dp),
                    route = it,
                    { onMoreMenuClicked(NavigationMenuRoute.Promo()) }
                )
                Spacer(modifier = Modifier.width(2.dp))
            }

            // Only this strip animates in and out, and weight 1f on it lets it take the width left
            // over after the two fixed 42 dp buttons.
            AnimatedVisibility(
                visible = isMoreMenuVisible,
                modifier = Modifier.weight(1f),
                enter = B { it } + fadeIn(),
                exit = G { it } + fadeOut()
            ) {
                // The wrapper collapses the menu on every tap. A tap on the route already shown
                // sets the reselected flag and does not call onMenuClicked, while any other route
                // clears the flag and is forwarded.
                bottomNavView(
                    modifier = Modifier.weight(1f),
                    bottomNavMenu = moreMenuItems,
                    route = route,
                    badgeText = badgeText,
                    fontCase = fontCase,
                    onMenuClicked = {
                        MenuState.setExpanded(false)
                        if (route == it) {
                            setTabReselected(true)
                        } else {
                            setTabReselected(false)
                            onMenuClicked(it)
                        }
                    }
                )
            }

            // 🔵 Right Button
            if (rightButton != null) {
                Spacer(modifier = Modifier.width(12.dp))
                // A LandingHome route is drawn as a tab that is always selected, so its label
                // always shows, and its tap navigates at once with no hide animation.
                if (rightButton is NavigationMenuRoute.LandingHome) {
                    renderNavItem(
                        route = rightButton,
                        selected = true,
                        modifier = Modifier,
                        badgeText = null,
                        false,
                        fontCase = fontCase,
                        onClick = {
                            onMenuClicked(rightButton)
                        }
                    )
                } else {
                    // Other right routes first hide the middle strip, then wait 300 ms so the exit
                    // transition can run before onMenuClicked. This path skips the MenuState and
                    // reselection handling used for middle tabs.
                    renderRightButton(modifier = Modifier.size(42.dp), route = rightButton, {
                        scope.launch {
                            isMoreMenuVisible = false
                            delay(300)
                            onMenuClicked(rightButton)
                        }
                    })
                }
            }
        }
    }

    // 🔴 Left Button Render
    @Composable
    private fun renderLeftButton(
        modifier: Modifier = Modifier,
        route: NavigationMenuRoute,
        onClick: () -> Unit = {}
    ) {
        // clip comes after background and border, so it only bounds what follows it, the click
        // feedback, to the circle.
        Box(
            modifier = modifier
                .background(
                    MaterialTheme.colorScheme.R(),
                    CircleShape
                )
                .border(
                    BorderStroke(
                        1.dp,
                        Brush.m(listOf(MaterialTheme.colorScheme.H(), MaterialTheme.colorScheme.V()))
                    ),
                    CircleShape
                )
                .clip(CircleShape)
                .clickable(role = Role.a(), onClick = onClick),
            contentAlignment = Alignment.e()
        ) {
            // Uses the route's vector icon, while the right button loads a drawable resource, so
            // routes at either end need the matching icon data.
            Icon(
                imageVector = route.icon.vector(),
                contentDescription = route.title,
                modifier = Modifier.padding(buttonIconPadding),
                tint = Color.g()
            )
        }
    }

    // 🔵 Right Button Render
    @Composable
    private fun renderRightButton(
        modifier: Modifier = Modifier,
        route: NavigationMenuRoute,
        onClick: () -> Unit = {}
    ) {
        // Unlike the left button there is no border and no role; clip again only bounds the click
        // feedback.
        Box(
            modifier = modifier
                .background(
                    MaterialTheme.colorScheme.C(),
                    CircleShape
                )
                .clip(CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.e()
        ) {
            // Padding is applied outside the size, so the icon content itself is 32 dp.
            Icon(
                painter = painterResource(route.icon.drawableRes),
                contentDescription = route.title,
                modifier = Modifier
                    .padding(buttonIconPadding)
                    .size(32.dp),
                tint = Color.g()
            )
        }
    }

    // 🟡 Center Nav Item
    @Composable
    private fun renderNavItem(
        route: NavigationMenuRoute,
        selected: Boolean,
        modifier: Modifier = Modifier,
        badgeText: String? = null,
        showMark: Boolean = false,
        fontCase: FontCase,
        onClick: () -> Unit = {}
    ) {
        // One shape is shared by clip and background so the pill outline and its fill match.
        val shape = RoundedCornerShape(24.dp)
        // A null indication turns off press feedback. The interaction source is remembered so the
        // same instance is reused across recompositions.
        Box(
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
            contentAlignment = Alignment.e()
        ) {
            // Both branches fix the height at 42 dp, so selected and unselected tabs line up, and
            // only the selected tab gets the pill background.
            val backgroundModifier = if (selected) {
                Modifier
                    .clip(shape)
                    .height(42.dp)
                    .background(
                        MaterialTheme.colorScheme.C(),
                        shape,
                    )
            } else {
                Modifier.height(42.dp)
            }
            Row(
                modifier = Modifier.then(backgroundModifier),
                horizontalArrangement = Arrangement.b(),
                verticalAlignment = Alignment.i()
            ) {
                // showMark wins over badgeText: with both set only the small mark shows, and with
                // neither set, or with a blank badgeText, the badge slot stays empty.
                BadgedBox(
                    badge = {
                        if (showMark) {
                            Badge(
                                modifier = Modifier.offset(x = (-6).dp, y = 2.dp),
                                containerColor = toColor(themeColors.badgeMark)
                            )
                        } else if (!badgeText.isNullOrBlank()) {
                            Badge(containerColor = MaterialTheme.colorScheme.H()) {
                                Text(badgeText, color = MaterialTheme.colorScheme.D())
                            }
                        }
                    }
                ) {
                    // The vector is resolved through rememberIconVector from the icon source, a
                    // different path from the ones both round buttons use.
                    Icon(
                        imageVector = rememberIconVector(route.icon.source),
                        contentDescription = route.title,
                        modifier = Modifier
                            .size(40.dp)
                            .padding(start = iconStartPadding),
                        tint = if (selected) {
                            MaterialTheme.colorScheme.S()
                        } else {
                            MaterialTheme.colorScheme.E()
                        },
                    )
                }

                // The label shows only for the selected tab, which is why bottomNavView doubles
                // that tab's weight to make room for the text. The title passes through
                // fontCase.applyLetterType and is kept to one line.
                AnimatedVisibility(visible = selected) {

                    Text(
                        text = fontCase.applyLetterType(route.title),
                        modifier = Modifier.padding(
                            start = horizontalPadding,
                            end = textEndPadding
                        ),
                        color = MaterialTheme.colorScheme.E(),
                        overflow = TextOverflow.b(),
                        maxLines = 1,
                        style = MaterialTheme.typography.l()
                    )
                }
            }
        }
    }

    /**
     * A tap does not navigate directly here. It only moves selectedIndex, and navigation follows
     * from each item's effect once the widened tab has finished animating.
     */
    @Composable
    /**
     * Renders the bottom navigation bar.
     *
     * - Shows menu items except left and right extremes.
     * - Highlights the active route tab.
     * - Extends selected item width for dynamic focus.
     */
    private fun bottomNavView(
        modifier: Modifier,
        bottomNavMenu: List<NavigationMenuRoute>,
        route: NavigationMenuRoute?,
        badgeText: String?,
        fontCase: FontCase,
        onMenuClicked: (NavigationMenuRoute) -> Unit
    ) {
        // Keyed on route, so a route change from outside resets the selection to that route's
        // position. indexOf gives -1 when route is null or not among these items, and then no tab
        // is selected.
        var selectedIndex by remember(route) {
            mutableIntStateOf(bottomNavMenu.indexOf(route))
        }

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(navItemSpacing),
            verticalAlignment = Alignment.i()
        ) {
            // Bets tabs show their own badgeType text, which may be null, and ignore the shared
            // badgeText; every other tab shows the shared badgeText.
            bottomNavMenu.forEach { currentRoute ->

                val resolvedBadge = when (currentRoute) {
                    is NavigationMenuRoute.Bets -> currentRoute.badgeType?.text
                    else -> badgeText
                }

                // Selection is by equality with the item at selectedIndex, so two equal routes in
                // the list would both look selected.
                val mSelected = if (selectedIndex > -1) {
                    currentRoute == bottomNavMenu[selectedIndex]
                } else {
                    false
                }
                // With four tabs the selected one gets 2/5 of the strip and each other tab 1/5.
                // animateFloatAsState starts at its first target, so a tab that is selected on
                // first composition is already at 2 with no animation.
                val weightFactor = if (mSelected) 2f else 1f
                val animatedWeight by animateFloatAsState(
                    targetValue = weightFactor,
                    label = "animatedWeight"
                )

                renderNavItem(
                    route = currentRoute,
                    selected = mSelected,
                    modifier = Modifier
                        .weight(animatedWeight),
                    badgeText = resolvedBadge,
                    fontCase = fontCase,
                ) {
                    // A tap only records the index; the tapped tab then animates from 1 toward 2
                    // and the effect below navigates. Tapping the tab that is already selected
                    // leaves the index unchanged, so no effect restarts and nothing is reported.
                    selectedIndex = bottomNavMenu.indexOf(currentRoute)
                }

                // Navigates once the selected item's weight animation has reached its target
                LaunchedEffect(animatedWeight) {
                    // The effect restarts on every animation frame because animatedWeight is its
                    // key, and each restart cancels the pending delay. Only when the value reaches
                    // 2 and stays there does the 200 ms delay finish. Example: tapping the third
                    // tab animates its weight from 1 to 2, and 200 ms later that route is
                    // reported. A tab that is already at 2 on first composition is reported the
                    // same way, which render's wrapper treats as a reselection.
                    if (animatedWeight >= weightFactor && mSelected) {
                        delay(200)
                        onMenuClicked(currentRoute)
                    }
                }
            }
        }
    }

}
