package app.landing2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.enums.LandingLayout
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import articles.LatestArticlesHorizontalSection
import banners.HorizontalBanner
import pelvetec.PelveTec
import featuredproducts.LandingLayoutsFeaturedProductsWidget
import footer.FooterInformation
import gamegroup.GameGroup
import app.jackpot.cache.JackpotCache
import game.jackpot.ProviderCategory
import kotlinx.collections.immutable.toImmutableList
import app.landing.livematches.LandingLiveMatchesWidget
import landing2.LandingCalviDexWidget
import relumjackpot.RelumJackpots
import screentype.ScreenType
import app.home.layout.SectionType
import shimmer.BannerShimmer
import shimmer.FeaturedProductsShimmer
import shimmer.GameGroupShimmer
import app.landing.sportjackpot.SportJackpotPagerWrapper
import stories.row.StoriesRow
import di.LandingTopPreMatchesWidget
import java.util.ArrayList

/**
 * Renders the landing-page widget that matches this [LandingLayout].
 */
@Composable
fun LandingLayout.composeLanding(
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
    onFeaturedProductClick: (Any?) -> Unit,
    onBannerClick: (Any?) -> Unit,
    onActionClick: (Any?) -> Unit,
    onJackPotItemClick: (Any?) -> Unit,
    onSeeAllClick: (Any?) -> Unit,
    onGameItemClick: (Any?, Int) -> Unit,
    onMatchClick: (Any?, Int) -> Unit,
    onMatchStatClick: (Any?) -> Unit,
    onRequireAuth: () -> Unit,
    onMenuClick: (Any?) -> Unit,
    onCountDownClick: (Any?) -> Unit,
) {
    // Each branch owns its null and empty handling. A null item list means "still loading" and
    // shows a shimmer. An empty list renders nothing, so the section takes no space.
    when (val layout = this) {
        is LandingLayout.FeaturedProducts -> {
            val items = layout.data.items?.toList()
            if (items == null) {
                FeaturedProductsShimmer()
            } else if (items.isNotEmpty()) {
                LandingLayoutsFeaturedProductsWidget(
                    item = items,
                    modifier = modifier,
                    onFeaturedClick = onFeaturedProductClick,
                )
            }
        }

        is LandingLayout.JackPot -> {
            val items = layout.data.items
            // Null or empty jackpot data renders nothing; this branch never shows a shimmer.
            if (!items.isNullOrEmpty()) {
                // Only the wrappers that belong to this page item are shown.
                val filtered = ArrayList<DirectJackpotsWrapperEntity>().also { dest ->
                    for (wrapper in items) {
                        // Matching keeps the source order. If no wrapper matches, render below
                        // still runs, with an empty list.
                        if (wrapper.id == layout.pageItemId) dest.add(wrapper)
                    }
                }
                JackpotCache.instance.content()
                    .render(modifier, filtered, onJackPotItemClick)
            }
        }

        is LandingLayout.RelumJackPot -> {
            // Reading the value during composition subscribes this branch, so a new map recomposes
            // it. Collection runs only while the lifecycle is at least started.
            val state = unwrapWidgetMap(RelumJackpots.state().collectAsStateWithLifecycle())
            // A missing key or an empty list for this widget id renders nothing.
            val payload = state[layout.pageWidgetId]
            if (!payload.isNullOrEmpty()) {
                // Entities whose games are null ignore the click. The title is read from
                // translations at click time, not at composition time.
                val onItemClick: (RelumJackpotEntity) -> Unit = { entity ->
                    entity.games?.let { games ->
                        onSeeAllClick(
                            SeeAllScreenType.CasinoAllGames(
                                screenTitle = TranslationsPrefService.general.game,
                                categoryItems = games,
                            )
                        )
                    }
                }
                // See-all opens the same all-games screen as an item click, but with the list the
                // widget supplies.
                val onSeeAll: (List<Any?>) -> Unit = { games ->
                    onSeeAllClick(
                        SeeAllScreenType.CasinoAllGames(
                            screenTitle = TranslationsPrefService.general.game,
                            categoryItems = games,
                        )
                    )
                }
                JackpotCache.instance.relumContent()
                    .render(Modifier, payload, onItemClick, onGameItemClick, onSeeAll)
            }
        }

        is LandingLayout.CountDown -> {
            // Count-down, match and story widgets render unconditionally; their content and
            // loading states are not driven by this layout's data.
            PelveTec(
                screenType = ScreenType.Landing,
                onCountDownClick = onCountDownClick
            )
        }

        is LandingLayout.SportJackPot -> {
            // Null and empty are treated alike here; no shimmer is shown.
            val items = layout.data.items?.toList()
            if (!items.isNullOrEmpty()) {
                // Each clicked item is wrapped in a single-item Sport wrapper, so
                // onJackPotItemClick receives the same type as the JackPot branch.
                SportJackpotPagerWrapper(
                    items = items,
                    modifier = modifier,
                    onJackpotClick = { clicked ->
                        onJackPotItemClick(
                            DirectJackpotsWrapperEntity(
                                category = ProviderCategory.Sport,
                                title = "Sport",
                                sportItems = listOf(clicked)
                            )
                        )
                    }
                )
            }
        }

        is LandingLayout.CalviDex -> {
            LandingCalviDexWidget(
                modifier = modifier,
                onMatchClick = onMatchClick,
                onMatchStatClick = onMatchStatClick,
                requireAuth = { onRequireAuth() }
            )
        }

        is LandingLayout.TopMatches -> {
            LandingTopPreMatchesWidget(
                modifier = modifier,
                onMatchClick = onMatchClick,
                requireAuth = { onRequireAuth() },
                onMatchStatClick = onMatchStatClick
            )
        }

        is LandingLayout.LiveMatches -> {
            LandingLiveMatchesWidget(
                modifier = modifier,
                onMatchClick = onMatchClick,
                onMatchStatClick = onMatchStatClick,
                requireAuth = { onRequireAuth() }
            )
        }

        is LandingLayout.Stories -> {
            StoriesRow(
                lobbyType = LobbyType.Main,
                modifier = modifier,
                selectedPage = "Home"
            )
        }

        is LandingLayout.LastPlayedGames -> {
            // Null shows the game-group shimmer, and an empty list hides the section.
            val items = layout.data.items
            if (items == null) {
                GameGroupShimmer()
            } else if (items.isNotEmpty()) {
                // The see-all category id is looked up under "lastPlayed" when clicked. If no such
                // category exists, the id is null.
                GameGroup(
                    item = items,
                    sectionType = SectionType.Default,
                    modifier = modifier.fillMaxWidth(),
                    isLoggedIn = isLoggedIn,
                    onSeeAll = {
                        onSeeAllClick(
                            SeeAllScreenType.GameList(
                                lobbyType = LobbyType.Casino,
                                categoryId = CategoryCache.getRecommendedCategory(
                                    LobbyType.Casino,
                                    "lastPlayed"
                                )?.id,
                                title = layout.data.title,
                                typedItems = items
                            )
                        )
                    },
                    onItemClick = onGameItemClick
                )
            }
        }

        is LandingLayout.Banner -> {
            val items = layout.data.items?.toList()
            if (items == null) {
                BannerShimmer(layout.bannerType)
            } else if (items.isNotEmpty()) {
                HorizontalBanner(
                    items = items,
                    lobbyType = layout.bannerType,
                    modifier = modifier,
                    title = layout.data.title,
                    icon = layout.data.icon,
                    onBannerClick = onBannerClick
                )
            }
        }

        is LandingLayout.GameGroup -> {
            // When lobbyType is null, see-all does nothing but the group still renders.
            val items = layout.data.items
            if (items == null) {
                GameGroupShimmer()
            } else if (items.isNotEmpty()) {
                GameGroup(
                    item = items,
                    sectionType = layout.bannerType,
                    isLoggedIn = isLoggedIn,
                    subtitle = layout.data.title,
                    icon = layout.data.icon,
                    onSeeAll = {
                        // Only dispatched when the group has a lobby type.
                        layout.lobbyType?.let { lobby ->
                            onSeeAllClick(
                                SeeAllScreenType.GameList(
                                    lobbyType = lobby,
                                    categoryId = layout.categoryId,
                                    title = layout.data.title,
                                    typedItems = items.toList()
                                )
                            )
                        }
                    },
                    onItemClick = onGameItemClick
                )
            }
        }

        is LandingLayout.LatestArticles -> {
            // A loading list shows the game-group shimmer, not an article-specific one.
            val items = layout.data.items
            if (items == null) {
                GameGroupShimmer()
            } else if (items.isNotEmpty()) {
                LatestArticlesHorizontalSection(
                    title = layout.data.title,
                    items = items.toImmutableList(),
                    onSeeAllClick = { onSeeAllClick(SeeAllScreenType.AllArticles()) },
                    onItemClick = { article ->
                        if (article.imageUrl != null && article.categoryUrl != null) {
                            // Clicks on articles lacking either imageUrl or categoryUrl are
                            // dropped; imageUrl is sent as the id and categoryUrl as the slug.
                            onActionClick(
                                NavigateAction.OpenNewsDetails(
                                    id = article.imageUrl ?: "",
                                    slug = article.categoryUrl ?: ""
                                )
                            )
                        }
                    }
                )
            }
        }

        is LandingLayout.InformationFooter -> {
            // The footer has no loading placeholder; null or empty hides it.
            val items = layout.data.items
            if (!items.isNullOrEmpty()) {
                FooterInformation(
                    modifier = modifier,
                    items = items,
                    onMenuClick = onMenuClick,
                    onActionClick = onActionClick
                )
            }
        }
    }
}

// Reads the current value of the collected relum jackpot state.
private fun unwrapWidgetMap(state: State<Map<Long, List<RelumJackpotEntity>>>): Map<Long, List<RelumJackpotEntity>> = state.value
