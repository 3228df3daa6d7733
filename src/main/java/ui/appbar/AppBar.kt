/*
 * Declares one composable render method per kind of screen bar, leaving the drawing to
 * implementations. Each method takes a modifier, the bar's items object (oldItems), an optional
 * title, optional navigation and logo buttons, a list of right-side buttons and an optional
 * TopAppBarScrollBehavior. The interface opts into ExperimentalMaterial3Api because
 * TopAppBarScrollBehavior is an experimental Material 3 type.
 */
package ui.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.button.IconButton
import app.ui.button.IconButton.LogoButton
import app.ui.button.IconButton.NavigationButton
import ui.appbar.items.BonusBarItems
import ui.appbar.items.ComplaintsBarItems
import ui.appbar.items.LargeBarItems
import ui.appbar.items.MainBarItems
import ui.appbar.items.MessageBarItems
import ui.appbar.items.NotificationBarItems
import ui.appbar.items.SimpleBarItems
import ui.appbar.items.TransactionBarItems
import ui.appbar.items.ZennoRioBarItems

/** Draws each kind of screen bar from the items object that describes it. */
@OptIn(ExperimentalMaterial3Api::class)
interface AppBar {
    /**
     * Apart from the shared parameters, this is the only method with a dates flag.
     */
    @Composable
    fun RenderMessageBar(
        modifier: Modifier, oldItems: MessageBarItems, title: String?, navigationButton: NavigationButton?,
        logoButton: LogoButton?, rightItems: List<IconButton>, scrollBehavior: TopAppBarScrollBehavior?, dates: Boolean,
    )

    /**
     * The main bar's items come as a MainBarItems object.
     */
    @Composable
    fun RenderMainBar(
        modifier: Modifier, oldItems: MainBarItems, title: String?, navigationButton: NavigationButton?,
        logoButton: LogoButton?, rightItems: List<IconButton>, scrollBehavior: TopAppBarScrollBehavior?,
    )

    /**
     * The items object is a BonusBarItems.
     */
    @Composable
    fun RenderBonusBar(
        modifier: Modifier, oldItems: BonusBarItems, title: String?, navigationButton: NavigationButton?,
        logoButton: LogoButton?, rightItems: List<IconButton>, scrollBehavior: TopAppBarScrollBehavior?,
    )

    /**
     * The items object is a TransactionBarItems.
     */
    @Composable
    fun RenderTransactionBar(
        modifier: Modifier, oldItems: TransactionBarItems, title: String?, navigationButton: NavigationButton?,
        logoButton: LogoButton?, rightItems: List<IconButton>, scrollBehavior: TopAppBarScrollBehavior?,
    )

    /**
     * The items object is a SimpleBarItems, whose content lambdas are composable.
     */
    @Composable
    fun RenderSimpleBar(
        modifier: Modifier, oldItems: SimpleBarItems, title: String?, navigationButton: NavigationButton?,
        logoButton: LogoButton?, rightItems: List<IconButton>, scrollBehavior: TopAppBarScrollBehavior?,
    )

    /**
     * The items object is a ZennoRioBarItems.
     */
    @Composable
    fun RenderZennoRioBar(
        modifier: Modifier, oldItems: ZennoRioBarItems, title: String?, navigationButton: NavigationButton?,
        logoButton: LogoButton?, rightItems: List<IconButton>, scrollBehavior: TopAppBarScrollBehavior?,
    )

    /**
     * The items object is a NotificationBarItems.
     */
    @Composable
    fun RenderNotificationBar(
        modifier: Modifier, oldItems: NotificationBarItems, title: String?, navigationButton: NavigationButton?,
        logoButton: LogoButton?, rightItems: List<IconButton>, scrollBehavior: TopAppBarScrollBehavior?,
    )

    /**
     * The items object is a ComplaintsBarItems.
     */
    @Composable
    fun RenderComplaintsBar(
        modifier: Modifier, oldItems: ComplaintsBarItems, title: String?, navigationButton: NavigationButton?,
        logoButton: LogoButton?, rightItems: List<IconButton>, scrollBehavior: TopAppBarScrollBehavior?,
    )

    /**
     * This is the only method that takes a backgroundColor, placed between the items and the
     * title.
     */
    @Composable
    fun RenderLargeBar(
        modifier: Modifier, oldItems: LargeBarItems, backgroundColor: Color, title: String?,
        navigationButton: NavigationButton?, logoButton: LogoButton?, rightItems: List<IconButton>,
        scrollBehavior: TopAppBarScrollBehavior?,
    )
}
