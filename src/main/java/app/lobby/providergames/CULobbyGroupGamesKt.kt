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
import app.components.GameCard
import app.components.WidgetHeadline
import app.sections.GameCardsSection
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
    // The selected group, shared by both layouts. The headline's "see all" passes it, so it is
    // null until a group is resolved.
    var entity by rememberSaveable { mutableStateOf<CUContentEntity?>(null) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (widget.isWidgetHeadlineOn) {
            WidgetHeadline(
                title = widget.headlineTranslation,
                iconUrl = if (widget.isIconOn) widget.headlineIconUrl else null,
                showViewAll = widget.isViewAllOn,
                gamesCount = widget.gamesCount ?: 0,
                showArrow = widget.isViewAllOn,
                showGamesCount = widget.isGamesCountOn,
                onSeeAllClick = { onSeeAllClick(entity) }
            )
        }
        when (widget.cardLayout) {
            CardLayoutType.SINGLE_CARD -> {
                var pageIndex by rememberSaveable { mutableIntStateOf(0) }
                // Re-derived from the saved pageIndex on every recomposition, so the selection
                // survives restore and follows changes to groupItems. An index past the end gives
                // null, which hides the games below.
                entity = widget.groupItems.getOrNull(pageIndex)
                val groupItems = widget.groupItems
                // Tabs appear only when there is a choice. With a single group, pageIndex stays 0
                // and only its games show.
                if (groupItems.size > 1) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppColors.ItemSpacing),
                        horizontalArrangement = Arrangement.spacedBy(AppColors.ItemSpacing)
                    ) {
                        itemsIndexed(groupItems) { index, item ->
                            CuTabItem(
                                isTabIconOn = widget.isTabIconOn,
                                isTabTitleOn = widget.isTabTitleOn,
                                tabText = item.groupName.orEmpty(),
                                isSelected = pageIndex == index,
                                iconUrl = item.tabIconUrl,
                                modifier = Modifier.padding(
                                    start = if (index == 0)
                                        AppColors.CommonMargin
                                    else 0.dp,
                                    end = AppColors.ItemSpacing
                                )
                            ) {
                                // Stored in saveable state so the chosen tab survives
                                // configuration changes.
                                pageIndex = index
                                entity = item
                            }
                        }
                    }
                }

                // Games of the selected tab
                entity?.let { item ->
                    val gamesList = item.games.orEmpty()
                    // Styles are matched to groups by position. A group without a matching style
                    // uses the default section.
                    val uiStyle = widget.widgetStyle.getOrElse(
                        index = pageIndex
                    ) { SectionType.getDefaultSection() }

                    GameCardsSection(
                        games = gamesList,
                        sectionType = uiStyle
                    ) { data, orientation, _ ->
                        GameCard(
                            game = data,
                            isInGroup = true,
                            modifier = Modifier.padding(top = (if (widget.hasCardTopPadding) 6 else 0).dp),
                            orientation = orientation,
                            onClick = { onGameClick(it, item.games) }
                        )
                    }
                }
            }

            else -> {
                // The page count is read from this lambda, so an empty groupItems yields a pager
                // with no pages.
                val pagerState = rememberPagerState { widget.groupItems.size }
                // Keep the selected group in sync with the pager's current page
                LaunchedEffect(pagerState) {
                    snapshotFlow {
                        pagerState.currentPage
                    }.collect {
                        // snapshotFlow emits the current page once on start and then on each
                        // change. So the "see all" target is the first group before any swipe, not
                        // null.
                        entity = widget.groupItems.getOrNull(it)
                    }
                }
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth()
                ) { page ->
                    val pageItem = widget.groupItems.getOrNull(page)
                    // A page with no group, or a group whose games are null, renders as an empty
                    // section.
                    val games = pageItem?.games.orEmpty()
                    val uiStyle = widget.widgetStyle.getOrElse(
                        index = page
                    ) { SectionType.getDefaultSection() }

                    GameCardsSection(
                        games = games,
                        sectionType = uiStyle
                    ) { data, orientation, _ ->
                        GameCard(
                            game = data,
                            isInGroup = true,
                            modifier = Modifier.padding(top = (if (widget.hasCardTopPadding) 6 else 0).dp),
                            orientation = orientation,
                            onClick = { onGameClick(it, pageItem?.games) }
                        )
                    }
                }
            }
        }
    }
}
