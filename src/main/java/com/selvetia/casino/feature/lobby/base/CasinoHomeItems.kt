/*
 * Lays out the lobby's widgets in one vertical column, spaced by screenPadding. Non-widget entries
 * are dropped, and each WidgetItem kind is sent by type to its own composable. Most game rows go
 * through GamesRow and GroupGames, which skip a group that is null or has no games and turn
 * see-all into a GameList screen. Favourite and last-played widgets are first wrapped into a
 * GameGroupEntity built from their layout type, limited data and title. Every click goes to a
 * caller lambda, and the function keeps no state of its own.
 */
package com.selvetia.casino.feature.lobby.base

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.home.widgets.WidgetItem
import app.links.ActionLinkEntity
import app.mostliked.MostLikedGamesHorizontalList
import casino.banners.BannerEntity
import casino.feature.providers.HomeTopProviders
import casino.recommended.games.PlayerRecommendedGamesHorizontalList
import casino.widget.GameGroupEntity
import casino.widgets.randomizer.GameGroupWidget
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.routing.MenuData
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import app.lobbies.LobbyModule
import components.lobbyComponents
import widget.model.TopWinningGameEntityWrapper
import dimens.screenPadding
import game.jackpot.ProviderCategory
import templates.actionbutton.DefaultActionButton

/**
 * The casino home: the lobby's widgets in order, one under the other, scrolled by scrollState.
 * Game rows, banners, providers, action links, jackpots and top winners (a tab a date type) are
 * drawn; a widget with nothing loaded yet, or of another kind, draws nothing.
 */
@Composable
internal fun CasinoHomeItems(
    modifier: Modifier,
    scrollState: ScrollState,
    items: List<Any>,
    lobbyType: LobbyType,
    isLoggedIn: Boolean,
    onTournamentClick: ((String, Long) -> Unit)?,
    onPromotionClick: ((String, Long) -> Unit)?,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onProviderClick: (ProviderEntity) -> Unit,
    onNavigate: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onSeeAllClick: (SeeAllScreenType) -> Unit,
    onMenuItemClick: (MenuData) -> Unit,
    onJackpotClick: (ProviderCategory) -> Unit,
    gameItemOverlay: (@Composable (BaseGameEntity, Modifier) -> Unit)?,
    onActionLinkClick: (ActionLinkEntity) -> Unit,
    onWidgetClick: ((MenuData) -> Unit)?,
    onTopWinnerTabSelected: (TopWinningGameEntityWrapper) -> Unit,
) {
    // verticalScroll composes every widget at once rather than lazily. The scroll position lives
    // in the caller's scrollState, so it outlives this composition.
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(screenPadding),
    ) {
        // Entries that are not WidgetItem are skipped and the rest keep their order. For example,
        // [banner widget, "x", game-group widget] draws the banner, then the game row.
        items.filterIsInstance<WidgetItem>().forEach { widget ->
            val itemModifier = Modifier.fillMaxWidth()
            // Most-liked and recommended rows draw only when at least one BaseGameEntity survives
            // filtering, and they are enabled only for a logged-in player. SelvaBex draws when any
            // tab has winners and then gets all of its tabs, empty ones included. Banner,
            // provider, action-link and jackpot widgets are called even with an empty list. For
            // Relum jackpots, the jackpot click and see-all open the same JackPotDetail, and a
            // game click with null games passes an empty list. Kinds not listed fall to else and
            // add nothing.
            when (widget) {
                is WidgetItem.GameGroup -> GamesRow(widget.getData(), lobbyType, onGameClick, onSeeAllClick)
                is WidgetItem.XSingleGame -> GamesRow(widget.getData(), lobbyType, onGameClick, onSeeAllClick)
                is WidgetItem.TopXGames -> GamesRow(widget.getData(), lobbyType, onGameClick, onSeeAllClick)
                is WidgetItem.MostLikedGames -> widget.getData()?.games.orEmpty().filterIsInstance<BaseGameEntity>()
                    .takeIf { it.isNotEmpty() }?.let { games ->
                        MostLikedGamesHorizontalList(
                            enabled = isLoggedIn,
                            mostLikedGames = games,
                            modifier = itemModifier,
                            onSeeAll = { onSeeAllClick(SeeAllScreenType.MostLikedGames) },
                            onGameClick = onGameClick,
                        )
                    }
                is WidgetItem.PlayerRecommendedGames -> widget.getData()?.games.orEmpty().filterIsInstance<BaseGameEntity>()
                    .takeIf { it.isNotEmpty() }?.let { games ->
                        PlayerRecommendedGamesHorizontalList(
                            enabled = isLoggedIn,
                            games = games,
                            modifier = itemModifier,
                            onSeeAllClick = { onSeeAllClick(SeeAllScreenType.RecommendedGames(games)) },
                            onGameClick = onGameClick,
                        )
                    }
                is WidgetItem.FavoriteGames -> GamesRow(
                    GameGroupEntity(widget.getWidgetLayoutType(), widget.getLimitedData(), title = widget.getTitle()),
                    lobbyType, onGameClick, onSeeAllClick,
                )
                is WidgetItem.LastPlayedGames -> GamesRow(
                    GameGroupEntity(widget.getWidgetLayoutType(), widget.getLimitedData(), title = widget.getTitle()),
                    lobbyType, onGameClick, onSeeAllClick,
                )
                is WidgetItem.Banner -> LazyRow(itemModifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Null data gives a row with no banners, and entries that are not BannerEntity
                    // are dropped. Each banner is a 320 by 160 dp cropped image, and tapping it
                    // passes that banner on.
                    items(widget.getData().orEmpty().filterIsInstance<BannerEntity>()) { banner ->
                        AsyncImage(
                            model = banner.bannerImageUrl,
                            contentDescription = banner.name,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.width(320.dp).height(160.dp).clickable { onBannerClick(banner) },
                        )
                    }
                }
                is WidgetItem.TopProviders -> HomeTopProviders(
                    data = widget.getData().orEmpty().filterIsInstance<ProviderEntity>(),
                    modifier = itemModifier,
                    title = widget.getTitle(),
                    onProviderClick = onProviderClick,
                    onSeeAllClick = { onSeeAllClick(SeeAllScreenType.AllProviders(widget.getTitle())) },
                )
                is WidgetItem.XActionLinks -> DefaultActionButton().render(
                    data = widget.getData().orEmpty().filterIsInstance<ActionLinkEntity>(),
                    modifier = itemModifier,
                    onActionClick = onActionLinkClick,
                )
                is WidgetItem.DirectJackPots -> lobbyComponents().jackpots.Content(
                    modifier = itemModifier,
                    jackpots = widget.getData().orEmpty().filterIsInstance<DirectJackpotsWrapperEntity>(),
                    onJackpotClick = { onJackpotClick(it.type) },
                )
                is WidgetItem.RelumJackPots -> lobbyComponents().relumJackpots.Content(
                    modifier = itemModifier,
                    jackpots = widget.getData().orEmpty().filterIsInstance<RelumJackpotEntity>(),
                    onJackpotClick = {
                        onSeeAllClick(SeeAllScreenType.JackPotDetail(widget.getId(), widget.getSetId(), widget.getTitle()))
                    },
                    onGameItemClick = { game, games -> onGameClick(game, games.orEmpty()) },
                    onSeeAllClick = {
                        onSeeAllClick(SeeAllScreenType.JackPotDetail(widget.getId(), widget.getSetId(), widget.getTitle()))
                    },
                )
                is WidgetItem.SelvaBex -> widget.getData().orEmpty().filterIsInstance<TopWinningGameEntityWrapper>()
                    .takeIf { tabs -> tabs.any { it.topWinningGameEntityList.isNotEmpty() } }?.let { tabs ->
                        LobbyModule.instance.store.selvaBex.RenderInLobby(tabs, itemModifier, onGameClick, onTopWinnerTabSelected,
                            widget.getGridType())
                    }
                else -> Unit
            }
        }
    }
}

// One titled row of games; see-all opens the whole list of the group's games.
@Composable
private fun GamesRow(
    group: GameGroupEntity?,
    lobbyType: LobbyType,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onSeeAllClick: (SeeAllScreenType) -> Unit,
) = GroupGames(group, onGameClick) {
    // See-all builds the list from the lobby type, the group's category id (null when it has no
    // category), its title, and its games filtered the same way the row filters them.
    onSeeAllClick(SeeAllScreenType.GameList(lobbyType, it.category?.id, it.title, it.games.orEmpty().filterIsInstance<BaseGameEntity>()))
}

/**
 * Draws one group as a GameGroupWidget, or nothing at all.
 */
@Composable
private fun GroupGames(
    group: GameGroupEntity?,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onSeeAll: (GameGroupEntity) -> Unit,
) {
    // Computed before the null check: a null group yields an empty list through orEmpty.
    val games = group?.games.orEmpty().filterIsInstance<BaseGameEntity>()
    // Returning here skips the whole widget, title included. That covers a null group, an empty
    // group, and a group whose entries are all of other types.
    if (group == null || games.isEmpty()) return
    // Only the filtered games are shown. Count and badge come straight from the group, and a game
    // click passes the clicked game together with the list it belongs to.
    GameGroupWidget(
        data = games,
        widgetLayoutType = group.widgetLayoutType,
        title = group.title,
        count = group.count,
        badge = group.badge,
        onSeeAllClick = { onSeeAll(group) },
        onGameItemClick = onGameClick,
    )
}
