/*
 * Picks and draws the landing-page widget for each kind of layout entry, passing the caller's
 * click callbacks through and reshaping some of them to fit each widget. Most entries carry a data
 * list that is first narrowed to the element type the widget expects. While that list is null a
 * shimmer placeholder is drawn, an empty list draws nothing, and a non-empty list draws the
 * widget. Jackpot and footer entries have no placeholder and draw only when items exist. Relum
 * jackpots are read from a shared cache flow keyed by widget id, and the match, countdown and
 * stories widgets take no data from the entry.
 */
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
import articles.widget.LatestArticlesHorizontalSection
import banners.HorizontalBanner
import pelvetec.PelveTec
import categories.featuredProductsRow
import footer.FooterInformation
import casino.widgets.randomizer.GameGroupWidget
import casino.banners.BannerEntity
import countdown.PelveTecItem
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.routing.MenuData
import components.lobbyComponents
import featured.FeaturedProductEntity
import footer2.FooterSection
import app.article2.ArticleUiModel
import app.jackpot.cache.JackpotCache
import game.jackpot.ProviderCategory
import kotlinx.collections.immutable.toImmutableList
import app.landing.livematches.LandingLiveMatchesWidget
import landing2.LandingCalviDexWidget
import app.navigation2.HomeTab
import app.home.layout.SectionType
import shimmer.BannerShimmer
import shimmer.FeaturedProductsShimmer
import shimmer.GameGroupShimmer
import app.landing.sportjackpot.SportJackpotPagerWrapper
import stories.row.StoriesRow
import di.LandingTopPreMatchesWidget
import com.selvetia.jackpot.domain.entity.JackpotEntity
import com.selvetia.app.model.websocket.data.response.Match
import java.util.ArrayList

/**
 * Renders the landing-page widget that matches this [LandingLayout].
 */
@Composable
internal fun LandingLayout<*>.LandingComposer(
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
    onFeaturedProductClick: (FeaturedProductEntity) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onActionClick: (NavigateAction) -> Unit,
    onJackpotClick: (DirectJackpotsWrapperEntity) -> Unit,
    onSeeAllClick: (SeeAllScreenType) -> Unit,
    onGameItemClick: (BaseGameEntity, List<BaseGameEntity>?) -> Unit,
    onMatchClick: (Match, Boolean) -> Unit,
    onMatchStatClick: (Match) -> Unit,
    onRequireAuth: () -> Unit,
    onMenuItemClick: (MenuData) -> Unit,
    onCountDownClick: (PelveTecItem) -> Unit,
) {
    // Binding `this` to layout lets each branch read the smart-cast subtype's own fields, such as
    // pageItemId, bannerType or lobbyType. A layout that matches no branch draws nothing.
    when (val layout = this) {
        is LandingLayout.FeaturedProducts -> {
            // The safe call keeps a null list null, and filterIsInstance drops elements of other
            // types. For example, a list of three that holds one non-product element yields two
            // items.
            val items = layout.data.data?.filterIsInstance<FeaturedProductEntity>()
            // There is no else branch, so an empty list leaves this slot blank rather than showing
            // the shimmer.
            if (items == null) {
                FeaturedProductsShimmer()
            } else if (items.isNotEmpty()) {
                featuredProductsRow(
                    products = items,
                    modifier = modifier,
                    onClick = onFeaturedProductClick,
                )
            }
        }

        is LandingLayout.JackPot -> {
            // A null or type-filtered-empty list falls through to the check below, and no
            // placeholder is drawn.
            val items = layout.data.data?.filterIsInstance<DirectJackpotsWrapperEntity>()
            if (!items.isNullOrEmpty()) {
                // Only the wrappers that belong to this page item are shown.
                val filtered = ArrayList<DirectJackpotsWrapperEntity>().also { dest ->
                    for (wrapper in items) {
                        // Matching is by equality of wrapper.id and pageItemId. For example,
                        // wrappers with ids 5 and 7 and a pageItemId of 7 leave one wrapper.
                        if (wrapper.id == layout.pageItemId) dest.add(wrapper)
                    }
                }
                // filtered can be empty even when items was not, for example when no wrapper id
                // matches. Content is still called in that case, with the empty list.
                lobbyComponents().jackpots.Content(modifier, filtered, onJackpotClick)
            }
        }

        is LandingLayout.RelumJackPot -> {
            // collectAsStateWithLifecycle collects the cache flow only while the lifecycle is at
            // least STARTED by default. Each new map it emits recomposes this branch.
            val state = unwrapWidgetMap(JackpotCache.getRelumJackpots().collectAsStateWithLifecycle())
            // The cached map is looked up by pageWidgetId. A missing key gives null, and then
            // nothing is drawn.
            val payload = state[layout.pageWidgetId]
            if (!payload.isNullOrEmpty()) {
                // A jackpot whose games list is null is ignored on click. Otherwise its games,
                // narrowed to BaseGameEntity, open the all-games screen under the translated
                // general game title.
                val onItemClick: (RelumJackpotEntity) -> Unit = { entity ->
                    entity.games?.let { games ->
                        onSeeAllClick(
                            SeeAllScreenType.CasinoAllGames(
                                title = TranslationsPrefService.general.game,
                                games = games.filterIsInstance<BaseGameEntity>(),
                            )
                        )
                    }
                }
                // The list passed in is already typed, so it goes to the all-games screen
                // unchanged and under the same title as item clicks.
                val onSeeAll: (List<BaseGameEntity>) -> Unit = { games ->
                    onSeeAllClick(
                        SeeAllScreenType.CasinoAllGames(
                            title = TranslationsPrefService.general.game,
                            games = games,
                        )
                    )
                }
                lobbyComponents().relumJackpots.Content(Modifier, payload, onItemClick, onGameItemClick, onSeeAll)
            }
        }

        is LandingLayout.CountDown -> {
            // The countdown widget takes nothing from this layout entry apart from its type. It is
            // told it sits on the Landing tab and reports its clicks through onCountDownClick.
            PelveTec(
                screenType = HomeTab.Landing,
                onClick = onCountDownClick
            )
        }

        is LandingLayout.SportJackPot -> {
            // Only Sport-typed jackpot entities are kept, so an entry holding other jackpot kinds
            // draws nothing.
            val items = layout.data.data?.filterIsInstance<JackpotEntity.Sport>()
            if (!items.isNullOrEmpty()) {
                // Each clicked item is wrapped in a single-item Sport wrapper, so
                // onJackpotClick receives the same type as the JackPot branch.
                SportJackpotPagerWrapper(
                    jackPotData = items,
                    modifier = modifier,
                    onClick = { clicked ->
                        onJackpotClick(
                            DirectJackpotsWrapperEntity(
                                type = ProviderCategory.Sport,
                                name = "Sport",
                                jackpots = listOf(clicked)
                            )
                        )
                    }
                )
            }
        }

        is LandingLayout.CalviDex -> {
            // None of the three match widgets reads data from the layout entry, and their match
            // and stat click callbacks are passed through unchanged.
            LandingCalviDexWidget(
                modifier = modifier,
                onMatchClick = onMatchClick,
                onMatchStatClick = onMatchStatClick,
                onRequireAuth = { onRequireAuth() }
            )
        }

        is LandingLayout.TopMatches -> {
            LandingTopPreMatchesWidget(
                modifier = modifier,
                onMatchClick = onMatchClick,
                onRequireAuth = { onRequireAuth() },
                onMatchStatClick = onMatchStatClick
            )
        }

        is LandingLayout.LiveMatches -> {
            LandingLiveMatchesWidget(
                modifier = modifier,
                onMatchClick = onMatchClick,
                onMatchStatClick = onMatchStatClick,
                onRequireAuth = { onRequireAuth() }
            )
        }

        is LandingLayout.Stories -> {
            // The stories row always uses the Main lobby and a fixed section name, whatever the
            // layout entry holds.
            StoriesRow(
                lobbyType = LobbyType.Main,
                modifier = modifier,
                sectionName = "Home"
            )
        }

        is LandingLayout.LastPlayedGames -> {
            // Last-played games follow the same null-shows-shimmer and empty-shows-nothing rule as
            // the other game lists.
            val items = layout.data.data?.filterIsInstance<BaseGameEntity>()
            if (items == null) {
                GameGroupShimmer()
            } else if (items.isNotEmpty()) {
                // This widget always uses the Default section layout, while GameGroup takes its
                // layout from the entry. On see-all, the casino category named "lastPlayed" is
                // looked up in CategoryCache at click time. If it is not found, categoryId is null
                // and the screen still opens with these items.
                GameGroupWidget(
                    data = items,
                    widgetLayoutType = SectionType.Default,
                    modifier = modifier.fillMaxWidth(),
                    onSeeAllClick = {
                        onSeeAllClick(
                            SeeAllScreenType.GameList(
                                lobby = LobbyType.Casino,
                                categoryId = CategoryCache.findCategoryByLobbyAndNames(
                                    LobbyType.Casino,
                                    "lastPlayed"
                                )?.id,
                                title = layout.data.title,
                                games = items
                            )
                        )
                    },
                    onGameItemClick = onGameItemClick
                )
            }
        }

        is LandingLayout.Banner -> {
            val items = layout.data.data?.filterIsInstance<BannerEntity>()
            if (items == null) {
                // The shimmer is given the entry's bannerType, so the placeholder follows the same
                // banner layout the loaded banners will use.
                BannerShimmer(layout.bannerType)
            } else if (items.isNotEmpty()) {
                // The entry's title and icon go to the banner row alongside the narrowed banner
                // list.
                HorizontalBanner(
                    banners = items,
                    widgetLayoutType = layout.bannerType,
                    modifier = modifier,
                    title = layout.data.title,
                    titleIcon = layout.data.icon,
                    onClick = onBannerClick
                )
            }
        }

        is LandingLayout.GameGroup -> {
            val items = layout.data.data?.filterIsInstance<BaseGameEntity>()
            if (items == null) {
                GameGroupShimmer()
            } else if (items.isNotEmpty()) {
                // The see-all target uses the entry's own lobbyType and categoryId, with the
                // loaded items passed as the game list.
                GameGroupWidget(
                    data = items,
                    widgetLayoutType = layout.bannerType,
                    subtitle = layout.data.title,
                    icon = layout.data.icon,
                    onSeeAllClick = {
                        // Only dispatched when the group has a lobby type.
                        layout.lobbyType?.let { lobby ->
                            onSeeAllClick(
                                SeeAllScreenType.GameList(
                                    lobby = lobby,
                                    categoryId = layout.categoryId,
                                    title = layout.data.title,
                                    games = items
                                )
                            )
                        }
                    },
                    onGameItemClick = onGameItemClick
                )
            }
        }

        is LandingLayout.LatestArticles -> {
            val items = layout.data.data?.filterIsInstance<ArticleUiModel>()
            if (items == null) {
                // Articles reuse the game-group shimmer while their list is null.
                GameGroupShimmer()
            } else if (items.isNotEmpty()) {
                // The article list is copied into an immutable list before it is handed over, and
                // see-all opens the all-articles screen with default arguments.
                LatestArticlesHorizontalSection(
                    title = layout.data.title,
                    data = items.toImmutableList(),
                    onSeeAllCLick = { onSeeAllClick(SeeAllScreenType.AllArticles()) },
                    onClick = { article ->
                        if (article.url != null && article.categoryUrl != null) {
                            // Clicks on articles lacking either url or categoryUrl are dropped;
                            // the article's url and its category's url name the page to open.
                            onActionClick(
                                NavigateAction.OpenNewsDetails(
                                    url = article.url,
                                    category = article.categoryUrl
                                )
                            )
                        }
                    }
                )
            }
        }

        is LandingLayout.InformationFooter -> {
            val items = layout.data.data?.filterIsInstance<FooterSection>()
            // A null or empty footer list draws nothing, and there is no loading placeholder.
            if (!items.isNullOrEmpty()) {
                // Menu item clicks and navigation actions from the footer go to two separate
                // callbacks, onMenuItemClick and onActionClick.
                FooterInformation(
                    modifier = modifier,
                    footerItems = items,
                    onMenuDataClick = onMenuItemClick,
                    onNavigateClick = onActionClick
                )
            }
        }
    }
}

// Reads the current value of the collected relum jackpot state.
private fun unwrapWidgetMap(state: State<Map<Long, List<RelumJackpotEntity>>>): Map<Long, List<RelumJackpotEntity>> = state.value
