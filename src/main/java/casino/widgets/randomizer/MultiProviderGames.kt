/*
 * Shows a set of provider game sections. It has an optional header, a row of provider tabs when
 * there are several providers, and a horizontal pager with one page per provider. A saved selected
 * index links the tabs and the pager. A tab click changes the index, and an effect then scrolls
 * the pager to that page and reports the provider shown there. Each page passes its provider's
 * games, images, count and click handlers to a single-provider section. The games list is held in
 * state remembered per provider entry.
 */
package casino.widgets.randomizer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import casino.widget.ProviderGamesEntity
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.data.prefs.TranslationsPrefService
import app.ui.menu.GameButtons
import arrangement.GameArrangement
import jackpot.sectionHeader
import ui.banner.types.TopSingleProviderGames
import app.promo.AppColors

/**
 * Expects a non-empty data list. The selected index is read straight from data, so an empty list
 * fails on the first effect run. A new key or selectedTab discards the saved tab choice.
 */
@Composable
fun XMultiProviderGames(
    key: Long,
    data: List<ProviderGamesEntity>,
    modifier: Modifier = Modifier,
    selectedTab: Int = 0,
    visibleCount: Int = 5,
    compact: Boolean = false,
    arrangement: GameArrangement = GameArrangement.STANDARD,
    showCount: Boolean = false,
    userScrollEnabled: Boolean = true,
    title: String? = null,
    icon: IconData? = null,
    subtitle: String? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppColors.contentSpacing),

    onGamePageChanged: (suspend (ProviderGamesEntity) -> Unit)? = null,

    onProviderClick: (ProviderEntity) -> Unit = {},
    onGameClick: suspend (ProviderGamesEntity) -> Unit
) {
    Column(
        modifier = modifier
            .padding(vertical = AppColors.contentSpacing)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The section header is only shown for a single provider
        if (!title.isNullOrEmpty() && data.size == 1) {
            sectionHeader(
                title = title,
                icon = icon?.getIconDrawable(),
                subtitle = subtitle,
                seeAllVisible = false,
                countVisible = false,
            )
        }

        // Both selectedTab and key are keys of the saved state. For example, with key 7 the user
        // picks tab 2, and a configuration change keeps 2. Passing key 8 recreates the state at
        // selectedTab, such as 0.
        var selectedIndex by rememberSaveable(selectedTab, key) {
            mutableIntStateOf(selectedTab)
        }

        // initialPage is used only when the pager state is first created. The pageCount lambda
        // reads data.size on each use, so the page count follows the current list.
        val pagerController = rememberPagerState(
            initialPage = selectedIndex,
            pageCount = { data.size }
        )

        // Runs on first composition and again on each index change, cancelling any run still in
        // progress. So onGamePageChanged also fires for the initial page. It is called only after
        // the scroll animation finishes.
        LaunchedEffect(selectedIndex) {
            pagerController.animateScrollToPage(selectedIndex)
            onGamePageChanged?.invoke(data[selectedIndex])
        }

        // With one provider there are no tabs, and the header above labels the section instead.
        if (data.size > 1) {
            ProviderTabs(
                providers = data,
                modifier = Modifier.padding(bottom = AppColors.contentSpacing),
                selectedIndex = selectedIndex,
                onTabClick = {
                    if (it != selectedIndex) {
                        // Changing the index restarts the effect above, which moves the pager and
                        // reports the page.
                        selectedIndex = it
                    }
                }
            )
        }

        // Keeps three extra pages composed past the visible ones, so nearby providers are ready
        // before they scroll into view.
        HorizontalPager(
            state = pagerController,
            modifier = Modifier
                .padding(horizontal = AppColors.contentSpacing)
                .fillMaxWidth(),
            contentPadding = contentPadding,
            beyondViewportPageCount = 3,
            pageSpacing = AppColors.contentSpacing,
            userScrollEnabled = userScrollEnabled,
        ) { pagerIndex ->
            val providerGames = data[pagerIndex]
            // The state is remembered per provider entry, so a new entry starts again from its own
            // games. The state object itself goes to providerGamesContent, while the section reads
            // its current value.
            val games = remember(providerGames) { mutableStateOf(providerGames.games) }

            TopSingleProviderGames(
                games = games.value,
                title = providerGames.provider.name,
                foregroundImageUrl = providerGames.foregroundContentImageUrl,
                backgroundImageUrl = providerGames.backgroundContentImageUrl,
                enableParallax = providerGames.enableParallax,
                subtitle = TranslationsPrefService.general.game,
                count = providerGames.provider.count,
                visibleCount = visibleCount,
                moreText = TranslationsPrefService.general.more,
                compact = compact,
                arrangement = arrangement,
                horizontalPadding = AppColors.contentSpacing,
                onClick = {
                    onProviderClick(providerGames.provider)
                },
                content = {
                    providerGamesContent(
                        showCount,
                        onGameClick = onGameClick,
                        games = games,
                    )
                }
            )
        }
    }
}

/**
 * Reports the clicked position rather than the provider. The caller maps that position back into
 * the same list.
 */
@Composable
private fun ProviderTabs(
    providers: List<ProviderGamesEntity>,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    onTabClick: (Int) -> Unit
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = AppColors.tabSpacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppColors.tabSpacing),
    ) {
        // Items are created by position with no stable keys, so reordering providers reuses
        // buttons by index.
        items(providers.size) { index ->
            val provider = providers[index].provider
            GameButtons(
                title = provider.name,
                badge = provider.badgeType,
                selected = index == selectedIndex,
                icon = provider.favIcon,
                onClick = {
                    onTabClick(index)
                }
            )
        }
    }
}
