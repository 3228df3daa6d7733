/*
 * Renders a group-of-games widget: an optional header, then the games of several groups, shown
 * either behind a row of tabs (SINGLE_CARD) or as a horizontal pager with one page per group. The
 * saveable `entity` holds the currently selected group, and the header's see-all callback reads it
 * at tap time. In the tab layout a saved index picks the group. In the pager layout the current
 * page is copied into `entity` through a snapshot flow. Each game tap reports the tapped game plus
 * the list it was shown in, or null when the group has no games list.
 */
package app.lobby.providergames

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.lobby.CUContentEntity
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import app.home.widgets.WidgetContent
import app.home.layout.SectionContent
import jackpot.GameItem
import jackpot.sectionHeader
import app.home.layout.SectionType
import app.tabs.CuTabItem
import app.promo.AppColors

@Composable
fun GroupGamesSection(
    widget: WidgetContent.GroupGames,
    modifier: Modifier = Modifier,
    onSeeAllClick: (CUContentEntity?) -> Unit,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>?) -> Unit
) {
    // Starts as null and is set only by the layout branches below, so a see-all tap before any
    // group is resolved (for example with no groups) passes null.
    var entity by rememberSaveable { mutableStateOf<CUContentEntity?>(null) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon URL is passed only when the icon flag is on, and a missing games count shows as
        // 0.
        if (widget.isWidgetHeadlineOn) {
            sectionHeader(
                title = widget.headlineTranslation,
                imageUrl = if (widget.isIconOn) widget.iconImageUrl else null,
                seeAllEnabled = widget.isViewAllOn,
                labelBadgeCount = widget.gamesCount ?: 0,
                showSeeAllIcon = widget.isViewAllOn,
                showCountBadge = widget.isGamesCountOn,
                onSeeAll = { onSeeAllClick(entity) }
            )
        }
        when (widget.cardLayout) {
            CardLayoutType.SINGLE_CARD -> {
                // Starts at 0 and survives recomposition and saved-state restore.
                var pageIndex by rememberSaveable { mutableIntStateOf(0) }
                // Reassigned on every recomposition, so `entity` always follows `pageIndex`;
                // `getOrNull` gives null for an empty list or an out-of-range index, and that
                // hides the games area below.
                entity = widget.groupItems.getOrNull(pageIndex)
                val groupItems = widget.groupItems
                // Tabs appear only for two or more groups; with one group, `pageIndex` stays 0 and
                // its games show without a tab row.
                if (groupItems.size > 1) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppColors.itemSpacing),
                        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing)
                    ) {
                        // Only the first tab gets extra start padding so it lines up with the
                        // screen edge; every tab also adds trailing spacing on top of the row's
                        // `spacedBy` gap.
                        itemsIndexed(groupItems) { index, item ->
                            CuTabItem(
                                showImage = widget.isTabIconOn,
                                showLabel = widget.isTabTitleOn,
                                label = item.getTabNameTranslation().orEmpty(),
                                isSelected = pageIndex == index,
                                imageUrl = item.tabIconUrl,
                                modifier = Modifier.padding(
                                    start = if (index == 0)
                                        AppColors.horizontalPadding
                                    else 0.dp,
                                    end = AppColors.itemSpacing
                                )
                            ) {
                                // Setting both keeps the highlighted tab, the shown games and the
                                // style lookup below on the same index.
                                pageIndex = index
                                entity = item
                            }
                        }
                    }
                }

                // Games of the selected tab
                entity?.let { item ->
                    val gamesList = item.games?.filterIsInstance<BaseGameEntity>().orEmpty()
                    // Styles are matched to groups by position; with 3 groups and 2 styles, the
                    // third tab falls back to the default section.
                    val uiStyle = widget.widgetStyle.getOrElse(
                        index = pageIndex
                    ) { SectionType.getDefaultSection() }

                    // When ranking is on, each card gets 6dp of top padding; otherwise it gets
                    // 0dp.
                    SectionContent(
                        data = gamesList,
                        widgetLayoutType = uiStyle
                    ) { data, orientation, _ ->
                        GameItem(
                            data = data,
                            isLiked = data.favorite,
                            modifier = Modifier.fillMaxWidth().padding(top = (if (widget.isRankingOn) 6 else 0).dp),
                            type = orientation,
                            onEntityClick = { onGameClick(it, item.games?.let { gamesList }) }
                        )
                    }
                }
            }

            else -> {
                // The page count is read from the current number of groups.
                val pagerState = rememberPagerState { widget.groupItems.size }
                // Keep the selected group in sync with the pager's current page
                LaunchedEffect(pagerState) {
                    // Emits the current page once at start and again on each change, so `entity`
                    // is set before any swipe; the effect is keyed on `pagerState` and restarts
                    // only if that object changes.
                    snapshotFlow {
                        pagerState.currentPage
                    }.collect {
                        entity = widget.groupItems.getOrNull(it)
                    }
                }
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth()
                ) { page ->
                    val pageItem = widget.groupItems.getOrNull(page)
                    // Each page builds its own list from its own group rather than from `entity`,
                    // so pages next to the current one render their own games during a swipe.
                    val games = pageItem?.games?.filterIsInstance<BaseGameEntity>().orEmpty()
                    // Same positional style lookup as the tab layout, with the default section as
                    // fallback.
                    val uiStyle = widget.widgetStyle.getOrElse(
                        index = page
                    ) { SectionType.getDefaultSection() }

                    SectionContent(
                        data = games,
                        widgetLayoutType = uiStyle
                    ) { data, orientation, _ ->
                        GameItem(
                            data = data,
                            isLiked = data.favorite,
                            modifier = Modifier.fillMaxWidth().padding(top = (if (widget.isRankingOn) 6 else 0).dp),
                            type = orientation,
                            onEntityClick = { onGameClick(it, pageItem?.games?.let { games }) }
                        )
                    }
                }
            }
        }
    }
}
