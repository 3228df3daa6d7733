/*
 * Renders top-winning game entries as Compose UI in two layouts: a vertical list of wide cards,
 * and, for the lobby, a row of tab labels above a horizontal pager whose pages hold horizontal
 * rows of tall cards. Render feeds WinnersColumnList, which builds WinnerHorizontalGameItem cards.
 * RenderInLobby keeps the selected tab index and the pager state, and hands the wrappers to TabRow
 * and TabContentPager, whose pages use WinnersRowList and WinnerVerticalGameItem. Both card kinds
 * pass the entity's amount, winner id and date to WinnerGameTexts, which shows only the non-null
 * ones, and clicks travel back up as the clicked entity, plus its list in the lobby.
 */
package app.casino.selvabex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.casino.lobby.NoResultView
import app.promo.AppColors
import app.tabs.CuTabItem
import arrangement.GameArrangement
import dimens.contentSpacing
import dimens.itemSpacing
import design.textSpacing
import casino.ui.texts.DateText
import images.NetworkImage
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import com.selvetia.casino.domain.enums.EmptyState
import jackpot.GameCard
import widget.model.TopWinningGameEntityWrapper
import winners.GameAmountText
import winners.WinnerIdText

/**
 * This implementation of `SelvaBex` shows a plain vertical list in `Render` and a tab row above
 * a horizontal pager in `RenderInLobby`.
 */
class CUBasedOnWidgetSelvaBex : SelvaBex {

    /**
     * Renders the given top winners as a vertical list.
     */
    @Composable
    override fun Render(
        data: List<TopWinningGameEntity>,
        modifier: Modifier,
        onItemClick: (BaseGameEntity) -> Unit,
        arrangement: GameArrangement?
    ) {
        // Passes data straight through, and onItemClick receives only the clicked entity;
        // arrangement is not used on this path.
        WinnersColumnList(
            modifier = modifier,
            list = data,
            onClick = onItemClick
        )
    }

    /**
     * Builds the lobby layout from wrappers, each supplying one tab title and one list of entries.
     * The tab row is always drawn; with empty data it has no tabs and NoResultView appears below
     * it. Selecting a tab updates the local index and reports the wrapper at that index to
     * onTabSelected.
     */
    @Composable
    override fun RenderInLobby(
        data: List<TopWinningGameEntityWrapper>,
        modifier: Modifier,
        onItemClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
        onTabSelected: (TopWinningGameEntityWrapper) -> Unit,
        arrangement: GameArrangement?
    ) {
        // Titles are recomputed only when the data list changes, because data is the remember key;
        // for example, three wrappers give three tab labels in the same order.
        val tabTitles = remember(data) { data.map { it.title } }
        // Stored with rememberSaveable, so the index survives configuration changes; it starts at
        // 0, which highlights the first tab.
        var selectedTab by rememberSaveable { mutableIntStateOf(0) }
        // The page-count lambda reads data.size, so there is one page per wrapper and zero
        // wrappers give zero pages.
        val state = rememberPagerState { data.size }
        // Whenever another tab is selected the pager goes back to its first page.
        LaunchedEffect(selectedTab) {
            // The effect also runs once on first composition, when the pager is already on page 0.
            state.scrollToPage(0)
        }
        Column(modifier = modifier) {
            // Padding order matters: the horizontal padding is applied first, then the full width
            // is taken, then itemSpacing is added vertically inside that padded width.
            TabRow(
                modifier = Modifier
                    .padding(horizontal = AppColors.horizontalPadding)
                    .fillMaxWidth()
                    .padding(vertical = itemSpacing),
                list = tabTitles,
                selectedPage = selectedTab,
                onTabSelected = { index ->
                    selectedTab = index
                    onTabSelected(data[index])
                }
            )
            // With no wrappers there is nothing to page through, so the empty-state view takes the
            // pager's place.
            if (data.isNotEmpty()) {
                TabContentPager(
                    modifier = Modifier.fillMaxWidth(),
                    pagerState = state,
                    list = data,
                    onItemClick = onItemClick,
                    arrangement = arrangement
                )
            } else {
                NoResultView(emptyState = EmptyState.EmptySelvaBex)
            }
        }
    }

    /**
     * Lazily lays out one WinnerHorizontalGameItem per entity, spaced by itemSpacing and centred
     * horizontally; an empty list yields an empty column. fillMaxSize is appended to the caller's
     * modifier, so the list takes all the space it is given.
     */
    @Composable
    private fun WinnersColumnList(
        modifier: Modifier = Modifier,
        list: List<TopWinningGameEntity> = emptyList(),
        onClick: (BaseGameEntity) -> Unit
    ) {
        // Keeps the scroll position across recompositions of this list.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(list) { entity ->
                WinnerHorizontalGameItem(
                    entity = entity,
                    onClick = onClick
                )
            }
        }
    }

    /**
     * Tall card used in the lobby rows, with the image above the texts. Each half has weight 1f,
     * so inside the 156.dp height set by WinnersRowList each gets about 78.dp before padding. A
     * click anywhere on the card passes the entity to onClick.
     */
    @Composable
    private fun WinnerVerticalGameItem(
        entity: TopWinningGameEntity,
        modifier: Modifier = Modifier,
        onClick: (BaseGameEntity) -> Unit = {}
    ) {
        GameCard(
            modifier = modifier,
            onClick = { onClick(entity) }
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The image is loaded from entity.standardTitle and only its top corners are
                // rounded at 8.dp, which leaves a square edge where the texts begin.
                NetworkImage(
                    entity.standardTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    imageContentDescription = entity.gameName,
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                // Uses textSpacing as padding instead of the default contentSpacing, and keeps the
                // default 16.sp text size.
                WinnerGameTexts(
                    amount = entity.winningAmount,
                    gameCode = entity.winnerId,
                    gameDate = entity.winningDate,
                    modifier = Modifier.weight(1f),
                    padding = textSpacing,
                    textAlign = TextAlign.Start
                )
            }
        }
    }

    /**
     * Every page of the pager shows the entries of the first wrapper in [list].
     */
    @Composable
    private fun TabContentPager(
        modifier: Modifier,
        pagerState: PagerState,
        list: List<TopWinningGameEntityWrapper>,
        onItemClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
        arrangement: GameArrangement?
    ) {
        // Pages are separated by itemSpacing, and Alignment.Top places each page's row at the top
        // of the pager.
        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            pageSpacing = itemSpacing,
            verticalAlignment = Alignment.Top
        ) {
            // firstOrNull and orEmpty turn an empty wrapper list or a null entry list into an
            // empty row instead of an exception.
            val items = list.firstOrNull()?.topWinningGameEntityList.orEmpty()
            // The same items list is passed to onItemClick with the clicked entity, so the
            // callback gets the entity together with every entry on its page. The pager's own
            // modifier is reused here, so fillMaxWidth is applied again inside the page.
            WinnersRowList(
                list = items,
                modifier = modifier,
                onClick = { entity -> onItemClick(entity, items) }
            )
        }
    }

    /**
     * Draws one label-only CuTabItem per title in a lazily scrolling row. A tab is selected when
     * its index equals selectedPage; for example, selectedPage 2 highlights the third title. The
     * row only reports the clicked index, and the caller owns the selection state.
     */
    @Composable
    private fun TabRow(
        modifier: Modifier,
        list: List<String>,
        selectedPage: Int,
        onTabSelected: (Int) -> Unit
    ) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            itemsIndexed(list) { index, title ->
                val selected = selectedPage == index
                CuTabItem(
                    showImage = false,
                    showLabel = true,
                    label = title,
                    isSelected = selected,
                    onTabClick = { onTabSelected(index) }
                )
            }
        }
    }

    /**
     * Horizontal lazy row of cards with a fixed size of 130.dp by 156.dp. The contentSpacing
     * padding at both ends insets the first and last cards when the row is scrolled to either
     * edge.
     */
    @Composable
    private fun WinnersRowList(
        list: List<TopWinningGameEntity>,
        modifier: Modifier = Modifier,
        onClick: (BaseGameEntity) -> Unit = {}
    ) {
        LazyRow(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = contentSpacing),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            items(list) { entity ->
                WinnerVerticalGameItem(
                    entity = entity,
                    modifier = Modifier
                        .height(156.dp)
                        .width(130.dp),
                    onClick = onClick
                )
            }
        }
    }

    /**
     * Wide card for the vertical list, with the image on the left and the texts on the right. In
     * the Row the image is measured first and takes 40% of the width at 86.dp height. The texts,
     * at 20.sp, then fill what remains after the image and the textSpacing gap.
     */
    @Composable
    private fun WinnerHorizontalGameItem(
        entity: TopWinningGameEntity,
        modifier: Modifier = Modifier,
        onClick: (BaseGameEntity) -> Unit = {}
    ) {
        GameCard(
            modifier = modifier,
            onClick = { onClick(entity) }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(textSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                NetworkImage(
                    entity.standardTitle,
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(86.dp),
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 8.dp
                    )
                )
                WinnerGameTexts(
                    amount = entity.winningAmount,
                    gameCode = entity.winnerId,
                    gameDate = entity.winningDate,
                    modifier = Modifier.fillMaxWidth(1f),
                    textSize = 20.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    }

    /**
     * Stacks up to three lines: amount, winner id and date. Each line is drawn only when its value
     * is non-null, so a missing field leaves no empty gap. Every drawn line has bottomPadding
     * below it, and the whole block is padded by padding before it fills the width.
     */
    @Composable
    private fun WinnerGameTexts(
        amount: String?,
        gameCode: String?,
        gameDate: String?,
        modifier: Modifier = Modifier,
        textSize: TextUnit = 16.sp,
        bottomPadding: Dp = textSpacing,
        padding: Dp = contentSpacing,
        textAlign: TextAlign = TextAlign.Start
    ) {
        Column(
            modifier = modifier
                .padding(padding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The amount is drawn in the primary color at textSize, while the id and date lines
            // are not given textSize.
            amount?.run {
                GameAmountText(
                    text = this,
                    modifier = Modifier
                        .padding(bottom = bottomPadding)
                        .fillMaxWidth(),
                    fontSize = textSize,
                    textAlign = textAlign,
                    color = MaterialTheme.colorScheme.primary
                )
            }
            gameCode?.run {
                // The value is prefixed with a label; for example, a winnerId of "42" is shown as
                // "ID: 42".
                WinnerIdText(
                    text = String.format("ID: %s", gameCode),
                    modifier = Modifier
                        .padding(bottom = bottomPadding)
                        .fillMaxWidth(),
                    textAlign = textAlign
                )
            }
            gameDate?.run {
                // The date string is shown as given, with no parsing here, in the onSurfaceVariant
                // color.
                DateText(
                    gameDate,
                    modifier = Modifier
                        .padding(bottom = bottomPadding)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = textAlign
                )
            }
        }
    }
}
