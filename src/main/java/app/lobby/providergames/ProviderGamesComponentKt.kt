/*
 * Shows one provider's group of games at a time, either as a tab row with the selected group below
 * it or as a horizontal pager with one group per page, depending on the widget's card layout. Both
 * modes index the widget's group items and style list by the same page number and render the games
 * through SectionContent and GameItem. A saveable state holds the group that is on screen, and the
 * see-all action reports it. A game click reports the game together with its group's filtered game
 * list.
 */
package app.lobby.providergames

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.lobby.CUContentEntity
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import app.home.layout.SectionContent
import app.home.layout.SectionType
import app.home.widgets.WidgetContent.ProviderGames
import app.tabs.CuTabItem
import app.promo.AppColors
import app.util4.orZero
import jackpot.sectionHeader
import jackpot.GameItem

@Composable
fun ProviderGamesSection(
    widget: ProviderGames,
    modifier: Modifier = Modifier,
    onSeeAllClick: (CUContentEntity?) -> Unit,
    onGameClick: (game: BaseGameEntity, collectionGames: List<BaseGameEntity>?) -> Unit
) {
    // Holds the group currently on screen. It starts as null, so see-all reports null until the
    // code below first sets it: at once in single-card mode, and only when the pager effect first
    // runs in pager mode.
    val selectedEntity = rememberSaveable { newPageState() }

    val sectionModifier = modifier.fillMaxWidth()
    Column(
        modifier = sectionModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (widget.isWidgetHeadlineOn) {
            // The see-all lambda reads the shared state only when clicked, so it reports the group
            // selected at that moment, even though the single-card code below sets the state after
            // this header is composed.
            sectionHeader(
                title = widget.headlineTranslation,
                imageUrl = if (widget.isIconOn) widget.iconImageUrl else null,
                showCountBadge = widget.isGamesCountOn,
                seeAllEnabled = widget.isViewAllOn,
                showSeeAllIcon = widget.isViewAllOn,
                labelBadgeCount = widget.gamesCount.orZero(),
                onSeeAll = { notifySeeAll(onSeeAllClick, selectedEntity) }
            )
        }

        if (widget.cardLayout == CardLayoutType.SINGLE_CARD) {
            // The tab index is saved separately and starts at 0, the first group.
            val selectedIndex = rememberSaveable { createPageIndex() }
            val currentPage = getPageIndex(selectedIndex)
            // On every recomposition the group is re-derived from the saved index. If the index is
            // past the end of the list, getOrNull stores null and no games are drawn.
            setEntity(selectedEntity, widget.groupItems.getOrNull(currentPage))

            val itemCount = entityCount(widget)
            // The tab row appears only when there are at least two groups. With a single group it
            // stays at index 0 and no tabs are shown.
            if (itemCount > 1) {
                // Provider tabs; selecting one switches the games shown below
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppColors.itemSpacing),
                    horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing)
                ) {
                    // Only the first tab gets the leading horizontal padding; each tab gets item
                    // spacing on its end, in addition to the row's own spacing.
                    itemsIndexed(widget.groupItems) { index, item ->
                        CuTabItem(
                            showImage = widget.isTabIconOn,
                            showLabel = widget.isTabTitleOn,
                            modifier = Modifier.padding(
                                start = if (index == 0) AppColors.horizontalPadding else 0.dp,
                                end = AppColors.itemSpacing
                            ),
                            label = item.getTabNameTranslation() ?: "",
                            isSelected = getPageIndex(selectedIndex) == index,
                            imageUrl = item.tabIconUrl,
                            onTabClick = {
                                setPageIndex(selectedIndex, index)
                                setEntity(selectedEntity, item)
                            }
                        )
                    }
                }
            }

            val entity = getEntity(selectedEntity)
            entity?.let { currentEntity ->
                val games = currentEntity.games?.filterIsInstance<BaseGameEntity>() ?: emptyList()
                // The style list is indexed like the groups. If it is shorter than the list of
                // groups, the missing entries fall back to the default section.
                val widgetSection = widget.widgetStyle.getOrNull(getPageIndex(selectedIndex))
                SectionContent(
                    data = games,
                    widgetLayoutType = widgetSection ?: SectionType.defaultSection,
                    content = { game, orientation, _ ->
                        GameItem(
                            data = game,
                            isLiked = game.favorite,
                            modifier = Modifier.fillMaxWidth().padding(top = if (widget.isRankingOn) 6.dp else 0.dp),
                            type = orientation,
                            onEntityClick = { clickedGame ->
                                onGameClick(clickedGame, currentEntity.games?.let { games })
                            }
                        )
                    }
                )
            }
        } else {
            // The page count is read through a lambda, so it follows the current group count. With
            // zero groups the pager has no pages.
            val pagerState = rememberPagerState(pageCount = { entityCount(widget) })

            // Keeps the see-all target in sync with the visible page
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the starting page and then each change of page, so the
                // see-all target follows swipes. The effect restarts only if the pager state
                // object changes.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    val currentEntity = widget.groupItems.getOrNull(page)
                    setEntity(selectedEntity, currentEntity)
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                val entity = widget.groupItems.getOrNull(page)
                // Non-game entries are dropped, and a missing group or games list gives an empty
                // list.
                val games = entity?.games?.filterIsInstance<BaseGameEntity>() ?: emptyList()
                val widgetSection = widget.widgetStyle.getOrNull(page)
                SectionContent(
                    data = games,
                    widgetLayoutType = widgetSection ?: SectionType.defaultSection,
                    content = { game, orientation, _ ->
                        GameItem(
                            data = game,
                            isLiked = game.favorite,
                            modifier = Modifier.fillMaxWidth().padding(top = if (widget.isRankingOn) 6.dp else 0.dp),
                            type = orientation,
                            onEntityClick = { clickedGame ->
                                onGameClick(clickedGame, entity?.games?.let { games })
                            }
                        )
                    }
                )
            }
        }
    }
}

private fun newPageState(): MutableState<CUContentEntity?> = mutableStateOf(null)

private fun entityCount(widget: ProviderGames): Int = widget.groupItems.size

/**
 * This reads the state when called, not when the lambda was built.
 */
private fun notifySeeAll(onSeeAllClick: (CUContentEntity?) -> Unit, state: MutableState<CUContentEntity?>) {
    onSeeAllClick(getEntity(state))
}

private fun createPageIndex(): MutableIntState = mutableIntStateOf(0)

private fun getPageIndex(state: MutableIntState): Int = state.intValue

private fun setPageIndex(state: MutableIntState, index: Int) {
    state.intValue = index
}

private fun getEntity(state: MutableState<CUContentEntity?>): CUContentEntity? = state.value

/**
 * Writing a new value here causes composables that read this state to recompose.
 */
private fun setEntity(state: MutableState<CUContentEntity?>, value: CUContentEntity?) {
    state.value = value
}
