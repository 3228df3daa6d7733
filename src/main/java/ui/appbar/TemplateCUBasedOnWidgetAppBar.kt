/*
 * Picks, on every render call, which of two AppBar implementations draws a bar, by reading
 * BottomNavState.shouldHideBar() at the moment the bar is composed. Each of the nine Render
 * overrides forwards its arguments unchanged, in the same order, to the chosen delegate, so
 * callers see one AppBar whatever the flag says. The flag is checked per call rather than once, so
 * the same instance can serve a bar from each delegate in turn. Once built, a delegate is kept for
 * the life of this object, so both may exist together.
 */
package ui.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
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
import app.navbar2.BottomNavState
import app.ui.button.IconButton

/**
 * App bar that delegates every bar to [TemplateXAppBar] when
 * [BottomNavState.shouldHideBar] is true, and to [DefaultAppBar] otherwise.
 * Both delegates are created lazily on first use.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TemplateCUBasedOnWidgetAppBar : AppBar {
    // Two strategies
    private val cuAppBar = lazy { createCuAppBar() }
    /**
     * Kotlin's lazy without a mode argument is synchronized, so each factory runs at most once per
     * instance and later reads return the same delegate. The DefaultAppBar and the TemplateXAppBar
     * are held separately and are never swapped or rebuilt.
     */
    private val xAppBar = lazy { createXAppBar() }

    private fun createCuAppBar() = DefaultAppBar()

    /**
     * Reading value builds the delegate on first access. If the factory throws, lazy keeps
     * nothing, so the next render tries to build it again.
     */
    private fun getCuAppBar() = cuAppBar.value

    private fun getXAppBar() = xAppBar.value

    private fun createXAppBar() = TemplateXAppBar()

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
        // The two branches call different composables at the same spot, so a change in the flag
        // between compositions drops the old bar's subtree, along with anything it remembered, and
        // composes the other delegate's bar afresh. Example: true on the first composition gives
        // the TemplateXAppBar bar; if the flag reads false the next time this runs, the
        // DefaultAppBar bar replaces it.
        if (BottomNavState.shouldHideBar()) {
            // TemplateXAppBar never reads hideText or oldItems, so on this path they have no
            // effect on the bar.
            getXAppBar().RenderMessageBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior, hideText
            )
        } else {
            getCuAppBar().RenderMessageBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior, hideText
            )
        }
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
        // The same scrollBehavior object goes to whichever delegate is chosen, so scroll state
        // owned by the caller is not lost when the flag flips.
        if (BottomNavState.shouldHideBar()) {
            getXAppBar().RenderMainBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        } else {
            getCuAppBar().RenderMainBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        }
    }

    @Composable
    override fun RenderBonusBar(
        modifier: Modifier,
        oldItems: BonusBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // TemplateXAppBar drops oldItems, so any effect the BonusBarItems have on the bar can come
        // only from the else branch.
        if (BottomNavState.shouldHideBar()) {
            getXAppBar().RenderBonusBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        } else {
            getCuAppBar().RenderBonusBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        }
    }

    @Composable
    override fun RenderTransactionBar(
        modifier: Modifier,
        oldItems: TransactionBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        if (BottomNavState.shouldHideBar()) {
            getXAppBar().RenderTransactionBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        } else {
            getCuAppBar().RenderTransactionBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        }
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
        if (BottomNavState.shouldHideBar()) {
            getXAppBar().RenderSimpleBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        } else {
            getCuAppBar().RenderSimpleBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        }
    }

    @Composable
    override fun RenderZennoRioBar(
        modifier: Modifier,
        oldItems: ZennoRioBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        if (BottomNavState.shouldHideBar()) {
            getXAppBar().RenderZennoRioBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        } else {
            getCuAppBar().RenderZennoRioBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        }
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
        // The flag is read again for each bar, so a screen that shows several bars in one
        // composition sees the value as it is at each individual call.
        if (BottomNavState.shouldHideBar()) {
            getXAppBar().RenderNotificationBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        } else {
            getCuAppBar().RenderNotificationBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        }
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
        if (BottomNavState.shouldHideBar()) {
            getXAppBar().RenderComplaintsBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        } else {
            getCuAppBar().RenderComplaintsBar(
                modifier, oldItems, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        }
    }

    /**
     * Arguments are passed positionally, and every parameter here has a distinct type, so a
     * reordering in the AppBar signature would fail to compile rather than silently swap values.
     */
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
        // color is forwarded to both delegates, but TemplateXAppBar replaces it with the theme's
        // surface colour, so a caller-chosen colour can only show when the flag is false.
        if (BottomNavState.shouldHideBar()) {
            getXAppBar().RenderLargeBar(
                modifier, oldItems, color, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        } else {
            getCuAppBar().RenderLargeBar(
                modifier, oldItems, color, title, navigationButton, logoButton, rightItems, scrollBehavior
            )
        }
    }

}
