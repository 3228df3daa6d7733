/*
 * Draws every kind of bar the AppBar interface defines through one shared renderAppBar call,
 * mapping the same inputs each time. navigationButton becomes leftItem, logoButton becomes
 * mainIcon, rightItems become items, and a present title is wrapped as title-only content. The
 * background is always the surface colour of whatever MaterialTheme encloses the call, read at
 * composition. The class holds no fields, so one instance can draw any number of bars. In the
 * shown code it is reached from TemplateCUBasedOnWidgetAppBar when BottomNavState.shouldHideBar()
 * returns true.
 */
package ui.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.appbar.items.BonusBarItems
import ui.appbar.items.ComplaintsBarItems
import ui.appbar.items.LargeBarItems
import ui.appbar.items.MainBarItems
import ui.appbar.items.MessageBarItems
import ui.appbar.items.NotificationBarItems
import ui.appbar.items.ZennoRioBarItems
import ui.appbar.items.SimpleBarItems
import ui.appbar.items.TransactionBarItems
import app.ui.button.IconButton
import app.ui.button.TitleContent
import app.ui.button.renderAppBar

/**
 * Renders every bar kind through one identical renderAppBar call. Output depends only on title,
 * navigationButton, logoButton, rightItems and scrollBehavior. The bar-specific oldItems, hideText
 * and color make no difference here, so two bars of different kinds with equal values of those
 * five render alike.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TemplateXAppBar : AppBar {
    /**
     * hideText is accepted to satisfy AppBar but is never read, so the title is drawn whenever it
     * is non-null, even when hideText is true.
     */
    @Composable
    override fun RenderMessageBar(
        modifier: Modifier,
        oldItems: MessageBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
        hideText: Boolean,
    ) {
        // The modifier passes through unchanged. A title of "Wallet" becomes
        // TitleContent.TitleOnly("Wallet"). A null title stays null, so renderAppBar gets no title
        // content at all.
        renderAppBar(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            title = title?.let { TitleContent.TitleOnly(it) },
            leftItem = navigationButton,
            mainIcon = logoButton,
            items = rightItems,
            scrollBehavior = scrollBehavior
        )
    }

    @Composable
    override fun RenderMainBar(
        modifier: Modifier,
        oldItems: MainBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // Named arguments make the order inside this call irrelevant; only the names must match
        // renderAppBar's parameters.
        renderAppBar(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            title = title?.let { TitleContent.TitleOnly(it) },
            leftItem = navigationButton,
            mainIcon = logoButton,
            items = rightItems,
            scrollBehavior = scrollBehavior,
        )
    }

    @Composable
    override fun RenderBonusBar(
        modifier: Modifier,
        oldItems: BonusBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?
    ) {
        // The surface colour is read from MaterialTheme.colorScheme during composition, so a theme
        // change that recomposes this bar, such as light to dark, changes its background too.
        renderAppBar(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            title = title?.let { TitleContent.TitleOnly(it) },
            leftItem = navigationButton,
            mainIcon = logoButton,
            items = rightItems,
            scrollBehavior = scrollBehavior,
        )
    }

    @Composable
    override fun RenderTransactionBar(
        modifier: Modifier,
        oldItems: TransactionBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?
    ) {
        // leftItem and mainIcon both take the nullable buttons as given, so a bar with no
        // navigation button or no logo gets no substitute icon here.
        renderAppBar(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            title = title?.let { TitleContent.TitleOnly(it) },
            leftItem = navigationButton,
            mainIcon = logoButton,
            items = rightItems,
            scrollBehavior = scrollBehavior,
        )
    }

    @Composable
    override fun RenderSimpleBar(
        modifier: Modifier,
        oldItems: SimpleBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // rightItems is handed on as is; this class adds, removes and reorders no items, and an
        // empty list stays empty.
        renderAppBar(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            title = title?.let { TitleContent.TitleOnly(it) },
            leftItem = navigationButton,
            mainIcon = logoButton,
            items = rightItems,
            scrollBehavior = scrollBehavior,
        )
    }

    @Composable
    override fun RenderZennoRioBar(
        modifier: Modifier,
        oldItems: ZennoRioBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?
    ) {
        // A new TitleContent.TitleOnly is built on each composition, since nothing here is
        // remembered between compositions.
        renderAppBar(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            title = title?.let { TitleContent.TitleOnly(it) },
            leftItem = navigationButton,
            mainIcon = logoButton,
            items = rightItems,
            scrollBehavior = scrollBehavior,
        )
    }

    @Composable
    override fun RenderNotificationBar(
        modifier: Modifier,
        oldItems: NotificationBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // scrollBehavior is passed on as received, and a null value is not replaced by a default
        // here.
        renderAppBar(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            title = title?.let { TitleContent.TitleOnly(it) },
            leftItem = navigationButton,
            mainIcon = logoButton,
            items = rightItems,
            scrollBehavior = scrollBehavior,
        )
    }

    @Composable
    override fun RenderComplaintsBar(
        modifier: Modifier,
        oldItems: ComplaintsBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        renderAppBar(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            title = title?.let { TitleContent.TitleOnly(it) },
            leftItem = navigationButton,
            mainIcon = logoButton,
            items = rightItems,
            scrollBehavior = scrollBehavior,
        )
    }

    @Composable
    override fun RenderLargeBar(
        modifier: Modifier,
        oldItems: LargeBarItems,
        color: Color,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // Unlike the other overrides, this one receives a color from the caller, but it is
        // replaced by the theme's surface colour. RenderLargeBar therefore draws with the same
        // background as every other bar on this path.
        renderAppBar(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            title = title?.let { TitleContent.TitleOnly(it) },
            leftItem = navigationButton,
            mainIcon = logoButton,
            items = rightItems,
            scrollBehavior = scrollBehavior,
        )
    }
}
