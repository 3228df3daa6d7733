/*
 * Builds the top bars for several screens in Compose, each from an items object whose getters
 * supply the title, the visibility flags and the click callbacks. Most variants pass a title, a
 * navigation icon, a back handler and a lambda of action buttons to SimpleAppBar, and the items'
 * boolean getters pick which buttons appear. The main and large variants build a MediumTopAppBar
 * directly, leave its title slot empty and place their content in the navigation and action slots.
 * The main bar sends its flags and callbacks through the private AppBarComponents, which fills the
 * action row. The large bar also recolours the system status bar to match its background.
 */
package ui.appbar

import android.graphics.PointF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import app.theme.Dimens
import app.theme.ThemeWrapper
import app.ui.appbar.SimpleAppBar
import ui.button.ButtonWithIcon
import app.ui.button.IconButton
import app.ui.button.IconButton.LogoButton
import app.ui.button.IconButton.NavigationButton
import ui.chips.AppBarTitle
import extensions.getActivity
import app.util4.setStatusBarColorLong
import casino.ui.buttons.BackButtonRound
import casino.ui.buttons.BurgerMenuButton
import casino.ui.buttons.DepositButton
import casino.ui.buttons.DepositButtonSmall
import casino.ui.buttons.FilterButton
import casino.ui.buttons.NotificationButton
import casino.ui.buttons.SearchButton
import app.resources.DrawableResources
import resources.icons.IconDrawables
import ui.appbar.items.BonusBarItems
import ui.appbar.items.ComplaintsBarItems
import ui.appbar.items.LargeBarItems
import ui.appbar.items.MainBarItems
import ui.appbar.items.MessageBarItems
import ui.appbar.items.NotificationBarItems
import ui.appbar.items.ZennoRioBarItems
import ui.appbar.items.SimpleBarItems
import ui.appbar.items.TransactionBarItems

/**
 * The opt-in is needed because MediumTopAppBar, TopAppBarDefaults and TopAppBarScrollBehavior are
 * experimental Material3 API; the class holds no fields, so every bar is rebuilt from the items
 * passed on each recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DefaultAppBar : AppBar {

    /**
     * Lays out one row: at most one leading button, then the title, then up to four trailing
     * buttons in a fixed order. The row scope is passed in as a parameter because the function is
     * not a RowScope extension, and the title's weight modifier is only available inside that
     * scope. Every flag defaults to false and every callback to a no-op, so a caller that sets
     * nothing gets only the title.
     */
    @Composable
    private fun AppBarComponents(
        scope: RowScope,
        icon: ImageVector,
        title: String,
        useDrawerNavigation: Boolean = false,
        showStatusButton: Boolean = false,
        showNavigationForApp: Boolean = false,
        showLogo: Boolean = false,
        showIcon: Boolean = false,
        showText: Boolean = false,
        showCashout: Boolean = false,
        titleEndMargin: Int = 0,
        onHomeRequested: (PointF) -> Unit = {},
        onBackPressed: () -> Unit = {},
        onMenuPressed: () -> Unit = {},
        onEditPressed: () -> Unit = {},
        onSearchPressed: () -> Unit = {},
        onSharePressed: () -> Unit = {},
    ) {
        // The leading slot is an if/else chain, so useDrawerNavigation wins over showCashout. With
        // both true, only the share button with the given icon is drawn and the search button is
        // not.
        if (useDrawerNavigation) {
            // The painter is remembered from the vector, so it is rebuilt only when a different
            // ImageVector arrives.
            ButtonWithIcon(icon = rememberVectorPainter(icon), onClick = onSharePressed)
        } else if (showCashout) {
            // The showCashout flag decides whether the search button appears here, not a cashout
            // control.
            SearchButton(onClick = onSearchPressed)
        }
        // The title takes the remaining width between the leading and trailing buttons
        AppBarTitle(
            title,
            with(scope) { Modifier.padding(horizontal = Dimens.horizontalPadding).weight(1f) }.fillMaxWidth(),
        )
        // The notification badge count comes from titleEndMargin, and its click handler is
        // onHomeRequested, which takes a PointF.
        if (showLogo) NotificationButton(count = titleEndMargin, onClick = onHomeRequested)
        // Filter shows as active when showNavigationForApp is true; tapping it calls
        // onBackPressed.
        if (showStatusButton) {
            FilterButton(
                isFilterActive = showNavigationForApp,
                tint = MaterialTheme.colorScheme.outline,
                onFilterClick = onBackPressed,
            )
        }
        // The burger and the small deposit button are independent flags, so both, one or neither
        // may appear after the filter.
        if (showIcon) BurgerMenuButton(onClick = onMenuPressed)
        if (showText) DepositButtonSmall(onClick = onEditPressed)
    }

    override
    @Composable
    fun RenderMessageBar(
        modifier: Modifier,
        oldItems: MessageBarItems,
        title: String?,
        navigationButton: NavigationButton?,
        logoButton: LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
        dates: Boolean,
    ) {
        // The state is recreated whenever isUnread() changes, but in both cases it holds the
        // placeholder icon.
        val icon by remember(oldItems.isUnread()) { mutableStateOf(IconDrawables.getPlaceholderIcon()) }
        SimpleAppBar(
            modifier = modifier, title = oldItems.title(), scrollBehavior = scrollBehavior,
            navIcon = icon, canGoBack = oldItems.isEnabled(),
            actionIcon = {
                AnimatedVisibility(visible = !oldItems.isUnread() && dates) {
                    // Multi-select shows only when isUnread() is false and dates is true. Because
                    // the unread row below needs isUnread() true, the two groups never show at the
                    // same time; each one animates in or out as the flag flips.
                    ButtonWithIcon(
                        icon = IconDrawables.drawable(DrawableResources.ic_multy_select),
                        onClick = oldItems.onSelectClick(),
                    )
                }
                AnimatedVisibility(visible = oldItems.isUnread()) {
                    // The unread and remove buttons stay visible as a pair; their enabled getters
                    // only grey each one out, they do not hide it.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ButtonWithIcon(
                            icon = IconDrawables.drawable(DrawableResources.ic_messages_unread_filled),
                            enabled = oldItems.isUnreadSelected(),
                            onClick = oldItems.unreadClick(),
                        )
                        ButtonWithIcon(
                            icon = IconDrawables.drawable(DrawableResources.ic_remove_filled),
                            enabled = oldItems.isRemoveVisible(),
                            onClick = oldItems.removeClick(),
                        )
                    }
                }
            },
            onBack = oldItems.onClick(),
        )
    }

    /**
     * Uses a MediumTopAppBar with an empty title lambda and puts the whole layout in actions, so
     * AppBarComponents, not the bar's own title slot, draws the title text.
     */
    @Composable
    override
    fun RenderMainBar(
        modifier: Modifier,
        oldItems: MainBarItems,
        title: String?,
        navigationButton: NavigationButton?,
        logoButton: LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // The surface colour of the theme becomes the container colour through the first
        // positional argument of mediumTopAppBarColors.
        val containerColor = MaterialTheme.colorScheme.surface
        val height = TopAppBarDefaults.MediumAppBarExpandedHeight
        // Shadows the parameter so the bar always spans the full width, whatever the caller
        // passes.
        val modifier = modifier.fillMaxWidth()
        val colors = TopAppBarDefaults.mediumTopAppBarColors(containerColor)
        MediumTopAppBar(
            title = {},
            modifier = modifier,
            actions = {
                AppBarComponents(
                    this,
                    icon = oldItems.icon(),
                    onSharePressed = oldItems.onSharePressed(),
                    title = oldItems.title(),
                    showLogo = oldItems.showLogo(),
                    useDrawerNavigation = oldItems.useDrawerNavigation(),
                    titleEndMargin = oldItems.titleEndMargin(),
                    showIcon = oldItems.showIcon(),
                    showStatusButton = oldItems.showStatusButton(),
                    showText = oldItems.showText(),
                    showCashout = oldItems.showCashout(),
                    showNavigationForApp = oldItems.showNavigationForApp(),
                    onHomeRequested = oldItems.onHomeRequested(),
                    onBackPressed = oldItems.onBackPressed(),
                    onMenuPressed = oldItems.onMenuPressed(),
                    onEditPressed = oldItems.onEditPressed(),
                    onSearchPressed = oldItems.onSearchPressed(),
                )
            },
            expandedHeight = height,
            colors = colors,
            scrollBehavior = scrollBehavior,
        )
    }

    /**
     * The navigation icon is the close icon when isVisible() is true and the placeholder
     * otherwise. The close button and the filter button have separate flags, so both can show at
     * once.
     */
    @Composable
    override
    fun RenderBonusBar(
        modifier: Modifier,
        oldItems: BonusBarItems,
        title: String?,
        navigationButton: NavigationButton?,
        logoButton: LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // Read on every recomposition, but only captured when the remember key below changes.
        val closeIcon = IconDrawables.getCloseIcon()
        // Keyed on isVisible(), so toggling visibility swaps the icon. For example, false gives
        // the placeholder and true gives the close icon.
        val icon by remember(oldItems.isVisible()) {
            mutableStateOf(if (!oldItems.isVisible()) IconDrawables.getPlaceholderIcon() else closeIcon)
        }
        SimpleAppBar(
            modifier = modifier, title = oldItems.title(), scrollBehavior = scrollBehavior,
            navIcon = icon, canGoBack = oldItems.isEnabled(),
            actionIcon = {
                if (oldItems.isCloseVisible()) BackButtonRound(icon = oldItems.closeIcon())
                if (oldItems.isBackVisible()) FilterButton(
                    isFilterActive = oldItems.backEnabled(), onFilterClick = oldItems.backClick()
                )
            },
            onBack = oldItems.onBackClick(),
        )
    }

    /**
     * The icon choice is the reverse of the bonus bar: isVisible() true gives the placeholder and
     * false gives the close icon. The same isVisible() flag also shows the filter button.
     */
    @Composable
    override
    fun RenderTransactionBar(
        modifier: Modifier,
        oldItems: TransactionBarItems,
        title: String?,
        navigationButton: NavigationButton?,
        logoButton: LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        val closeIcon = IconDrawables.getCloseIcon()
        // Keyed on isVisible(); when the flag flips from true to false, the state is rebuilt and
        // now holds closeIcon.
        val icon by remember(oldItems.isVisible()) {
            mutableStateOf(if (oldItems.isVisible()) IconDrawables.getPlaceholderIcon() else closeIcon)
        }
        SimpleAppBar(
            modifier = modifier, title = oldItems.title(), scrollBehavior = scrollBehavior,
            navIcon = icon, canGoBack = oldItems.isEnabled(),
            actionIcon = {
                if (oldItems.isVisible()) FilterButton(
                    isFilterActive = oldItems.backEnabled(), onFilterClick = oldItems.backClick()
                )
            },
            onBack = oldItems.onBackClick(),
        )
    }

    @Composable
    override
    fun RenderSimpleBar(
        modifier: Modifier,
        oldItems: SimpleBarItems,
        title: String?,
        navigationButton: NavigationButton?,
        logoButton: LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // Passes the items straight through. The navigation icon, the back handler, the leading
        // content from content() and the trailing slot from onClick() all come from the caller,
        // and the bar adds no logic of its own.
        SimpleAppBar(
            modifier = modifier, title = oldItems.title(), scrollBehavior = scrollBehavior,
            navIcon = oldItems.icon(),
            canGoBack = oldItems.isEnabled(), onBack = oldItems.onNavigation(),
            startActions = oldItems.content(), actionIcon = oldItems.onClick(),
        )
    }

    /**
     * Same icon rule as the bonus bar, placeholder unless isVisible() is true. Only the filter
     * button is offered, and its active state comes from backIcon(). No scroll behaviour is passed
     * to SimpleAppBar here.
     */
    @Composable
    override
    fun RenderZennoRioBar(
        modifier: Modifier,
        oldItems: ZennoRioBarItems,
        title: String?,
        navigationButton: NavigationButton?,
        logoButton: LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        val closeIcon = IconDrawables.getCloseIcon()
        val icon by remember(oldItems.isVisible()) {
            mutableStateOf(if (!oldItems.isVisible()) IconDrawables.getPlaceholderIcon() else closeIcon)
        }
        SimpleAppBar(
            modifier = modifier, title = oldItems.title(),
            navIcon = icon,
            canGoBack = oldItems.isEnabled(),
            actionIcon = {
                if (oldItems.isBackVisible()) FilterButton(
                    isFilterActive = oldItems.backIcon(), onFilterClick = oldItems.backClick()
                )
            },
            onBack = oldItems.onBackClick(),
        )
    }

    @Composable
    override
    /**
     * The title comes from text() rather than title(), and the navigation icon is always the
     * placeholder.
     */
    fun RenderNotificationBar(
        modifier: Modifier,
        oldItems: NotificationBarItems,
        title: String?,
        navigationButton: NavigationButton?,
        logoButton: LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        SimpleAppBar(
            modifier = modifier, title = oldItems.text(), scrollBehavior = scrollBehavior,
            navIcon = IconDrawables.getPlaceholderIcon(),
            canGoBack = oldItems.isEnabled(),
            actionIcon = {
                AnimatedVisibility(visible = oldItems.isActionsVisible()) {
                    // Calendar and unread show or hide together with isActionsVisible();
                    // isDateVisible() and isUnreadSelected() only set whether each one is enabled.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ButtonWithIcon(
                            icon = IconDrawables.getCalendarIcon(),
                            enabled = oldItems.isDateVisible(),
                            onClick = oldItems.dateClick(),
                        )
                        ButtonWithIcon(
                            icon = IconDrawables.drawable(DrawableResources.ic_messages_unread_filled),
                            enabled = oldItems.isUnreadSelected(),
                            onClick = oldItems.unreadClick(),
                        )
                    }
                }
            },
            onBack = oldItems.onClick(),
        )
    }

    @Composable
    override
    /**
     * Only this variant uses the title parameter. A null title becomes an empty string, and the
     * round button shows only when isVisible() is true.
     */
    fun RenderComplaintsBar(
        modifier: Modifier,
        oldItems: ComplaintsBarItems,
        title: String?,
        navigationButton: NavigationButton?,
        logoButton: LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        SimpleAppBar(
            modifier = modifier, title = title ?: "",
            navIcon = IconDrawables.getPlaceholderIcon(),
            canGoBack = oldItems.isEnabled(),
            actionIcon = {
                if (oldItems.isVisible()) BackButtonRound(icon = oldItems.icon())
            },
            onBack = oldItems.onClick(),
        )
    }

    @Composable
    override
    /**
     * The background colour is painted on the modifier while the bar's own container is
     * transparent. The colour therefore also fills the start and end padding around the bar, not
     * just the bar's content area.
     */
    fun RenderLargeBar(
        modifier: Modifier,
        oldItems: LargeBarItems,
        backgroundColor: Color,
        title: String?,
        navigationButton: NavigationButton?,
        logoButton: LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // The order matters: background is applied before padding, so the padding area is coloured
        // too; with the order reversed it would stay uncoloured.
        val modifier = modifier.fillMaxWidth()
            .background(backgroundColor).padding(start = Dimens.startPadding, end = Dimens.horizontalPadding)
        val colors = TopAppBarDefaults.mediumTopAppBarColors(Color.Transparent)
        val height = TopAppBarDefaults.MediumAppBarExpandedHeight
        MediumTopAppBar(
            title = {},
            modifier = modifier,
            navigationIcon = {
                // Shows the text when there is one, otherwise the logo
                val text = oldItems.title()
                if (!text.isNullOrEmpty()) {
                    // A title that is either null or empty falls through to the logo. For example,
                    // "" shows the logo and "Bonus" shows the text.
                    AppBarTitle(text, Modifier.padding(Dimens.startPadding).fillMaxWidth())
                } else {
                    // The logo and the accessory image pass a null content description, so screen
                    // readers skip them.
                    Image(oldItems.logo(), null, Modifier.padding(horizontal = Dimens.startPadding))
                }
            },
            actions = {
                if (oldItems.isCounterVisible()) {
                    // The counter, the deposit button and the accessory each have their own flag
                    // and always appear in that order when shown.
                    NotificationButton(count = oldItems.count(), onClick = oldItems.onCounterClick())
                }
                if (oldItems.isColoredActionVisible()) {
                    DepositButton(onClick = oldItems.onColoredActionClick())
                }
                if (oldItems.isAccessoryVisible()) {
                    // The align modifier is available because the actions lambda runs in a
                    // RowScope; it centres the image vertically among the buttons.
                    Image(oldItems.accessory(), null, Modifier.align(Alignment.CenterVertically))
                }
            },
            expandedHeight = height,
            colors = colors,
            scrollBehavior = scrollBehavior,
        )
        // Read during composition, because composition locals cannot be read inside the effect's
        // coroutine.
        val context = LocalContext.current
        // Runs again only when the background colour or the dark-mode flag changes, not on every
        // recomposition, so the status bar follows the bar's colour and the theme.
        LaunchedEffect(backgroundColor, ThemeWrapper.isDarkMode) {
            // Color.value is the packed ULong form of the Compose colour, and toLong keeps the
            // same bits as a signed Long, not an ARGB Int.
            getActivity(context).setStatusBarColorLong(backgroundColor.value.toLong(), ThemeWrapper.isDarkMode)
        }
    }
}
