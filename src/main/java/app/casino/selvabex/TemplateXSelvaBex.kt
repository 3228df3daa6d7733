/*
 * Shows lists of top-winning games as rows with a thumbnail, winner details and a play button, in
 * two layouts. Render passes a flat list to WinnersColumnList, which draws one rounded scrolling
 * column. RenderInLobby turns each wrapper into a tab and shows the selected tab's pages in a
 * HorizontalPager, one card per page. Both paths draw rows with WinnerHorizontalGameItem and
 * WinnerGameTexts. The selected tab index survives recreation, and the pager returns to page 0 on
 * every tab switch. Column clicks report only the game; pager clicks also pass the list of rows on
 * the tapped card.
 */
package app.casino.selvabex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import com.selvetia.casino.domain.enums.EmptyState
import app.casino.lobby.NoResultView
import app.functions.GameFilter
import app.icons.drawablePainter
import app.jackpot.GameImage
import jackpot.GameItems
import app.util.GameArrangement
import app.ui.menu.FillSpacer
import app.promo.AppColors
import resources.icons.R
import widget.model.TopWinningGameEntityWrapper
import winners.GameAmountText
import winners.WinnerIdText
import casino.ui.texts.DateText

/**
 * The class has no fields, so all state lives in the composition of RenderInLobby.
 */
class TemplateXSelvaBex : SelvaBex {

    /**
     * Hands the list to WinnersColumnList unchanged, so every entry becomes a row, with no paging
     * or trimming.
     */
    @Composable
    override fun Render(
        data: List<TopWinningGameEntity>,
        modifier: Modifier,
        onItemClick: (BaseGameEntity) -> Unit,
        arrangement: GameArrangement?
    ) {
        WinnersColumnList(
            modifier = modifier,
            list = data,
            onClick = onItemClick,
            arrangement = arrangement,
        )
    }

    @Composable
    override fun RenderInLobby(
        data: List<TopWinningGameEntityWrapper>,
        modifier: Modifier,
        onItemClick: (BaseGameEntity, List<TopWinningGameEntity>) -> Unit,
        onTabSelected: (TopWinningGameEntityWrapper) -> Unit,
        arrangement: GameArrangement?,
    ) {
        // Tab titles are recomputed only when data changes, and they keep data's order, so a tab
        // position is also an index into data.
        val tabs = remember(data) { data.map { it.title } }

        // The index is kept across recreation and is not reset when data changes.
        var selectedTabIndex by rememberSaveable { mutableIntStateOf(0) }

        // At most three pages per tab
        val listOfList = data.map { it.topWinningGameEntityList.take(3) }

        // Indexing needs data to hold an entry at selectedTabIndex, so with the starting value of
        // 0 at least one wrapper is required.
        val list: List<List<TopWinningGameEntity>> = listOfList[selectedTabIndex]

        // The pager's page count is the number of pages in the selected tab. For example, a tab
        // with five pages gives 3 here because of the take(3) above.
        val pagerController = rememberPagerState { list.size }

        // Go back to the first page whenever another tab is selected
        LaunchedEffect(selectedTabIndex) {
            // The effect also runs once on first composition, and a newer tab switch cancels a
            // scroll that is still running.
            pagerController.scrollToPage(0)
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            // The local index is updated before onTabSelected is called, and the callback gets the
            // wrapper at the tapped position in data.
            TabRow(
                list = tabs,
                modifier = Modifier
                    .padding(horizontal = AppColors.K())
                    .fillMaxWidth()
                    .padding(vertical = AppColors.M()),
                index = selectedTabIndex,
                function = { index ->
                    selectedTabIndex = index
                    onTabSelected(data[index])
                },
            )

            // A selected tab with zero pages shows NoResultView instead of a pager with no pages.
            if (list.isNotEmpty()) {
                TabContentPager(
                    modifier = Modifier.fillMaxWidth(),
                    pagerController = pagerController,
                    list = list,
                    function = onItemClick,
                    arrangement = arrangement
                )
            } else {
                NoResultView(empty = EmptyState.EmptySelvaBex)
            }
        }
    }

    /**
     * Each page becomes one rounded card that stacks that page's games as rows. A click passes the
     * game together with the full list of rows on its card.
     */
    @Composable
    private fun TabContentPager(
        modifier: Modifier,
        pagerController: PagerState,
        list: List<List<TopWinningGameEntity>>,
        function: (BaseGameEntity, List<TopWinningGameEntity>) -> Unit,
        arrangement: GameArrangement?,
    ) {
        // The horizontal content padding makes each page narrower than the pager, and pageSpacing
        // sets the gap between neighbouring cards.
        HorizontalPager(
            state = pagerController,
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = AppColors.C(),
                vertical = 0.dp,
            ),
            pageSpacing = AppColors.M(),
            verticalAlignment = Alignment.Top,

            ) { page ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(AppColors.L()))
                    .background(MaterialTheme.colorScheme.I()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The page's list is captured here so the click lambda below can pass the same
                // list with the tapped entity.
                val currentList = list[page]
                currentList.forEachIndexed { index, item ->
                    WinnerHorizontalGameItem(
                        entity = item,
                        onClick = { entity ->
                            function(entity, currentList)
                        },
                        arrangement = arrangement,
                    )
                    // Dividers go only between rows. A page of three rows gets dividers after rows
                    // 0 and 1, and a single-row page gets none.
                    if (index < currentList.size - 1) {
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = AppColors.K()),
                            thickness = 1.dp,
                            color = MaterialTheme.colorScheme.X(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws the tab titles as a horizontally scrolling row of GameFilter chips. Exactly one chip
     * is marked selected when index is in range, and a tap reports its position.
     */
    @Composable
    @NonRestartableComposable
    private fun TabRow(
        modifier: Modifier,
        list: List<String>,
        index: Int,
        function: (Int) -> Unit,
    ) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppColors.M()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The position comes from the titles list, which has the same order as data in
            // RenderInLobby.
            itemsIndexed(list) { position, item ->
                GameFilter(
                    text = item,
                    selected = index == position,
                    onClick = { function(position) },
                )
            }
        }
    }

    /**
     * Draws every entry as a row in one lazily built column. Clicks pass only the tapped game.
     */
    @Composable
    private fun WinnersColumnList(
        modifier: Modifier = Modifier,
        list: List<TopWinningGameEntity> = emptyList(),
        onClick: (BaseGameEntity) -> Unit = {},
        arrangement: GameArrangement?
    ) {
        // The column fills the space it is given, and only its top corners are rounded, so the
        // card can run to the bottom edge.
        LazyColumn(
            state = rememberLazyListState(),
            modifier = modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = AppColors.L(), topEnd = AppColors.L()))
                .background(MaterialTheme.colorScheme.I()),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(vertical = AppColors.N()),
        ) {
            itemsIndexed(list) { index, item ->
                WinnerHorizontalGameItem(
                    entity = item,
                    onClick = onClick,
                    arrangement = arrangement,
                )
                // Same rule as on the pager cards: no divider after the last row. This column
                // insets its dividers by M, while the pager cards use K.
                if (index < list.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppColors.M()),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.X(),
                    )
                }
            }
        }
    }

    /**
     * Lays out one row of fixed 84dp height: thumbnail, winner texts, then a round play button.
     * Tapping the row and tapping the button both call onClick with the same entity.
     */
    @Composable
    @NonRestartableComposable
    private fun WinnerHorizontalGameItem(
        entity: TopWinningGameEntity,
        modifier: Modifier = Modifier,
        onClick: (BaseGameEntity) -> Unit = {},
        arrangement: GameArrangement?,
    ) {
        GameItems(
            modifier = modifier,
            onClick = { onClick(entity) }
        ) {
            Row(
                modifier = Modifier
                    .height(84.dp)
                    .fillMaxWidth()
                    .padding(horizontal = AppColors.K(), vertical = AppColors.M()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrangement chooses which URL field to load and the thumbnail's shape. Both
                // images fill the row's inner height, so only the width changes.
                when (arrangement) {
                    // Portrait thumbnail. With an inner height of 60dp, the 0.71 ratio gives a
                    // width of about 42.6dp.
                    GameArrangement.VERTICAL -> {
                        GameImage(
                            url = entity.horizontalTitle,
                            modifier = Modifier
                                .fillMaxHeight()
                                .aspectRatio(0.71f),
                            contentDescription = entity.name,
                            shape = RoundedCornerShape(AppColors.M()),
                            contentScale = ContentScale.FillHeight,
                        )
                    }

                    // A null arrangement falls into this branch. With the same 60dp height, the
                    // 1.359 ratio gives a landscape width of about 81.5dp.
                    null, GameArrangement.STANDARD, GameArrangement.HORIZONTAL, GameArrangement.ADVANCED -> {
                        GameImage(
                            url = entity.verticalTitle,
                            modifier = Modifier
                                .fillMaxHeight()
                                .aspectRatio(1.359f),
                            contentDescription = entity.name,
                            shape = RoundedCornerShape(AppColors.M()),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                }

                // isCentered is true here, so a non-null winner id is shown in this row.
                WinnerGameTexts(
                    winningAmount = entity.winningAmount,
                    winnerId = entity.winnerId,
                    winningDate = entity.winningDate,
                    isCentered = true,
                )

                FillSpacer()

                // The button has its own onClick, so a tap on it is handled by the button and not
                // by the surrounding GameItems click.
                IconButton(
                    onClick = { onClick(entity) },
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.V(), CircleShape)
                        .size(32.dp),
                ) {
                    Icon(
                        painter = drawablePainter(R.drawable.ic_play_colored),
                        contentDescription = entity.name,
                        tint = MaterialTheme.colorScheme.H()
                    )
                }
            }
        }
    }

    /**
     * Stacks up to three lines of text, in the order winner id, amount, date. It skips each value
     * that is null, so a row with all three null draws an empty column.
     */
    @Composable
    private fun WinnerGameTexts(
        winningAmount: String?,
        winnerId: String?,
        winningDate: String?,
        modifier: Modifier = Modifier,
        isCentered: Boolean = false,
        weight: Dp = AppColors.N()
    ) {
        // The column fills the row's height, and spacedBy with CenterVertically puts the lines
        // weight apart and centres them as a group.
        Column(
            modifier = modifier
                .padding(horizontal = AppColors.C())
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(weight, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            // The winner id is shown only when isCentered is set
            val shownWinnerId = if (isCentered) winnerId else null
            shownWinnerId?.let {
                WinnerIdText(
                    userId = it,
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                )
            }
            // The amount is drawn at a fixed 20sp whatever the other lines use.
            winningAmount?.let {
                GameAmountText(
                    amount = it,
                    modifier = Modifier,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Start,
                )
            }
            // The date is shown as the string it is passed, with only its colour and alignment set
            // here.
            winningDate?.let {
                DateText(
                    date = it,
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.A(),
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
