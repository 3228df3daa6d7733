package ui.appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.baritems.BonusBarItems
import app.baritems.ComplaintsBarItems
import app.baritems.LargeBarItems
import app.baritems.MainBarItems
import app.baritems.MessageBarItems
import app.baritems.NotificationBarItems
import app.baritems.ZennoRioBarItems
import app.baritems.SimpleBarItems
import app.baritems.TransactionBarItems
import app.scroll.ScrollStateHolder
import app.ui.button.IconButton
import app.ui.button.TitleContent
import app.ui.button.renderAppBar

/**
 * Renders every bar kind through one identical renderAppBar call. Output depends only on title,
 * navigationButton, logoButton, rightItems and scrollState. The bar-specific oldItems, hideText
 * and color make no difference here, so two bars of different kinds with equal values of those
 * five render alike.
 */
class TemplateXAppBar : AppBar {
    /**
     * hideText does not reach renderAppBar, so any given title is shown whatever hideText says.
     */
    @Composable
    override fun RenderMessageBar(
        modifier: Modifier,
        oldItems: MessageBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<MessageBarItemTemplate>,
        scrollState: ScrollStateHolder?,
        hideText: Boolean,
    ) {
        // A null title yields a null titleModel. Any non-null title is wrapped as TitleOnly
        // exactly as given, with no trimming or blank check, so callers pass null when no title
        // model is wanted.
        renderAppBar(
            modifier = modifier,
            titleModel = title?.let { TitleContent.TitleOnly(it) },
            navigationButton = navigationButton,
            logoButton = logoButton,
            rightContents = rightItems,
            scrollState = scrollState
        )
    }

    @Composable
    override fun RenderMainBar(
        modifier: Modifier,
        oldItems: MainBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<MainBarItemTemplate>,
        scrollState: ScrollStateHolder?,
    ) {
        // This body matches the message bar's. The nine methods differ only in their parameter
        // types, so a change to how bars render here has to be repeated in each.
        renderAppBar(
            modifier = modifier,
            titleModel = title?.let { TitleContent.TitleOnly(it) },
            navigationButton = navigationButton,
            logoButton = logoButton,
            rightContents = rightItems,
            scrollState = scrollState,
        )
    }

    @Composable
    override fun RenderBonusBar(
        modifier: Modifier,
        oldItems: BonusBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<BonusBarItemTemplate>,
        scrollState: ScrollStateHolder?
    ) {
        renderAppBar(
            modifier = modifier,
            titleModel = title?.let { TitleContent.TitleOnly(it) },
            navigationButton = navigationButton,
            logoButton = logoButton,
            rightContents = rightItems,
            scrollState = scrollState,
        )
    }

    @Composable
    override fun RenderTransactionBar(
        modifier: Modifier,
        oldItems: TransactionBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<TransactionBarItemTemplate>,
        scrollState: ScrollStateHolder?
    ) {
        renderAppBar(
            modifier = modifier,
            titleModel = title?.let { TitleContent.TitleOnly(it) },
            navigationButton = navigationButton,
            logoButton = logoButton,
            rightContents = rightItems,
            scrollState = scrollState,
        )
    }

    @Composable
    override fun RenderSimpleBar(
        modifier: Modifier,
        oldItems: SimpleBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<SimpleBarItemTemplate>,
        scrollState: ScrollStateHolder?,
    ) {
        renderAppBar(
            modifier = modifier,
            titleModel = title?.let { TitleContent.TitleOnly(it) },
            navigationButton = navigationButton,
            logoButton = logoButton,
            rightContents = rightItems,
            scrollState = scrollState,
        )
    }

    @Composable
    override fun RenderZennoRioBar(
        modifier: Modifier,
        oldItems: ZennoRioBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<ZennoRioBarItemTemplate>,
        scrollState: ScrollStateHolder?
    ) {
        renderAppBar(
            modifier = modifier,
            titleModel = title?.let { TitleContent.TitleOnly(it) },
            navigationButton = navigationButton,
            logoButton = logoButton,
            rightContents = rightItems,
            scrollState = scrollState,
        )
    }

    @Composable
    override fun RenderNotificationBar(
        modifier: Modifier,
        oldItems: NotificationBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<NotificationBarItemTemplate>,
        scrollState: ScrollStateHolder?,
    ) {
        renderAppBar(
            modifier = modifier,
            titleModel = title?.let { TitleContent.TitleOnly(it) },
            navigationButton = navigationButton,
            logoButton = logoButton,
            rightContents = rightItems,
            scrollState = scrollState,
        )
    }

    @Composable
    override fun RenderComplaintsBar(
        modifier: Modifier,
        oldItems: ComplaintsBarItems,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<ComplaintsBarItemTemplate>,
        scrollState: ScrollStateHolder?,
    ) {
        renderAppBar(
            modifier = modifier,
            titleModel = title?.let { TitleContent.TitleOnly(it) },
            navigationButton = navigationButton,
            logoButton = logoButton,
            rightContents = rightItems,
            scrollState = scrollState,
        )
    }

    /**
     * color is not handed to renderAppBar, so a large bar drawn here takes its colouring from
     * renderAppBar rather than from the caller's value.
     */
    @Composable
    override fun RenderLargeBar(
        modifier: Modifier,
        oldItems: LargeBarItems,
        color: Long,
        title: String?,
        navigationButton: IconButton.NavigationButton?,
        logoButton: IconButton.LogoButton?,
        rightItems: List<LargeBarItemTemplate>,
        scrollState: ScrollStateHolder?,
    ) {
        renderAppBar(
            modifier = modifier,
            titleModel = title?.let { TitleContent.TitleOnly(it) },
            navigationButton = navigationButton,
            logoButton = logoButton,
            rightContents = rightItems,
            scrollState = scrollState,
        )
    }
}
