/*
 * Renders a themed-games widget as an optional header followed by one section of game cards per
 * group item. The SINGLE_CARD layout shows a tab row with one section for the selected tab, and
 * every other layout shows a swipeable pager with one section per page. Both paths write the shown
 * group into shared entity state. The header's see-all action reads that state when it is clicked,
 * so it gets whichever group is visible at that moment.
 */
package app.lobby.providergames

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.home.layout.SectionContent
import app.home.layout.SectionType
import app.home.widgets.WidgetContent
import app.promo.AppColors
import app.util4.intOrZero
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.lobby.CUContentEntity
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import jackpot.sectionHeader

@Composable
internal fun CULobbyThemedGamesComponent(
    widget: WidgetContent.ThemedGames,
    modifier: Modifier = Modifier,
    onSeeAllClick: (CUContentEntity?) -> Unit,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>?) -> Unit
) {
    // Holds the group item whose games are shown and starts as null. The tab logic or the page
    // collector sets it, and the see-all lambda reads the current value through the delegate each
    // time it runs.
    var thisEntity by rememberSaveable { createEntityState() }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (widget.isWidgetHeadlineOn) {
            sectionHeader(
                title = widget.headlineTranslation,
                imageUrl = widget.iconImageUrl.takeIf { widget.isIconOn },
                seeAllEnabled = widget.isViewAllOn,
                labelBadgeCount = widget.gamesCount.intOrZero(),
                showCountBadge = widget.isGamesCountOn,
                onSeeAll = { onSeeAllClick(thisEntity) }
            )
        }

        when (widget.cardLayout) {
            CardLayoutType.SINGLE_CARD -> {
                // The selected tab index starts at 0 and is kept across recreation. It lives only
                // in this branch, so the pager path never reads it.
                var selectedTabIndex by rememberSaveable { createTabIndexState() }
                // Keeps the selected entity in sync with the selected tab.
                thisEntity = widget.groupItems.getOrNull(selectedTabIndex)

                // The tab row appears only for two or more groups. With exactly one group, the
                // index stays 0 and that group is shown without tabs.
                if (widget.groupItems.size > 1) {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().padding(vertical = AppColors.itemSpacing),
                        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing)
                    ) {
                        // Passing a getter and setters lets each tab read the current selection
                        // and update both the index and the entity on click.
                        buildLazyRow(widget, { selectedTabIndex }, { selectedTabIndex = it }, { thisEntity = it })
                    }
                }
                // The entity is null when groupItems is empty or the index is out of range, and
                // then no section is drawn.
                thisEntity?.let { entity ->
                    val games = entity.games?.filterIsInstance<BaseGameEntity>() ?: emptyList()
                    // The style is chosen per tab and falls back to the default when widgetStyle
                    // is shorter. For example, with 3 groups and 2 styles, tab index 2 uses the
                    // default.
                    val sectionType = widget.widgetStyle.getOrNull(selectedTabIndex) ?: SectionType.defaultSection
                    
                    // Each card gets a GameCardContent bound to this entity, so a click reports
                    // that group's game list.
                    SectionContent(
                        data = games,
                        widgetLayoutType = sectionType
                    ) { data, orientation, size ->
                        GameCardContent(widget, onGameClick, entity).renderGameCard(data, orientation, size)
                    }
                }
            }

            else -> {
                // The page count equals the number of group items.
                val pagerState = rememberPagerState { getItemCount(widget) }
                // The effect is keyed on pagerState, so collection starts once per pager.
                // snapshotFlow emits the current page first and then each new page, so the entity
                // is set for the first page without any swipe.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }
                        .collect(PageChangeCollector(widget, { thisEntity = it }))
                }

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    val entity = widget.groupItems.getOrNull(page)
                    // A page with no group item still renders, with an empty games list.
                    val games = entity?.games?.filterIsInstance<BaseGameEntity>() ?: emptyList()
                    // The same per-index style fallback applies as in the tab layout.
                    val sectionType = widget.widgetStyle.getOrNull(page) ?: SectionType.defaultSection
                    
                    SectionContent(
                        data = games,
                        widgetLayoutType = sectionType
                    ) { data, orientation, size ->
                        GameCardContent(widget, onGameClick, entity).renderGameCard(data, orientation, size)
                    }
                }
            }
        }
    }

}

/**
 * The entity is null until the tab or page logic assigns it, so see-all can receive null before
 * then.
 */
private fun createEntityState(): MutableState<CUContentEntity?> =
    mutableStateOf(null)

private fun createTabIndexState(): MutableIntState = mutableIntStateOf(0)

private fun getItemCount(widget: WidgetContent.ThemedGames) = widget.groupItems.size

/**
 * Adds one tab item per group. Without keys, items are identified by position, and ItemContentType
 * gives every item the same null content type.
 */
private fun LazyListScope.buildLazyRow(
    widget: WidgetContent.ThemedGames,
    selectedTabIndex: () -> Int,
    setSelectedTabIndex: (Int) -> Unit,
    setSelectedEntity: (CUContentEntity?) -> Unit
) {
    val tabs = widget.groupItems

    items(
        count = tabs.size,
        key = null,
        contentType = ItemContentType(tabs)
    ) { index ->
        IndexedItemContent(tabs, widget, selectedTabIndex, setSelectedTabIndex, setSelectedEntity).renderItem(this, index)
    }
}
