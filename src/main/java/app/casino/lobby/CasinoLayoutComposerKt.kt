/*
 * Renders one lobby section, modelled as a GameButtons subtype, as Compose UI and turns taps
 * inside it into navigation callbacks. renderLobby switches on the receiver's subtype and, for
 * each one, picks a loader, the real content, or nothing at all. The private helpers below build
 * SeeAllScreenType or NavigateAction values from the tapped section and pass them to the caller's
 * callbacks. Several helpers cast their GameButtons argument to one subtype, so each must be
 * called only from its matching branch with this@renderLobby. BuildConfigApp flags choose where
 * jackpots come from, whether some headers show and which icons are used. The only outside state
 * read here is the JackpotStore.jackpots flow in the Jackpot branch.
 */
package app.casino.lobby

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import articles.ArticlesRow
import banners.HorizontalBanner
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.routing.MenuData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import components.lobbyComponents
import games.GamesCarousel
import games.GamesGridSection
import games.GamesRow
import games.ProvidersRow
import casino.widgets.randomizer.SingleGameWidget
import icons.LobbyIcons
import images.NetworkImage
import jackpots.JackpotStore
import layouts.LazyItemsRow
import loaders.BannerLoader
import loaders.CarouselLoader
import loaders.CategoriesLoader
import loaders.ChipRowLoader
import loaders.GamesRowLoader
import loaders.HeaderLoader
import lobbyheader.LobbyHeader
import lobbymodel.GameButtons
import menu.LobbyMenu
import app.home.widgets.MostLikedGames
import news.NewsArticle
import app.home.widgets.TopProviders
import app.home.widgets.PlayerRecommendedGames
import sections.SectionHeader
import theme.lobbyContentPadding

/**
 * Precondition: game must be a GameButtons.Providers, which the Providers branch ensures by
 * passing this@renderLobby. Any other subtype makes the cast throw ClassCastException. The
 * section's title and full provider list are sent to the all-providers screen.
 */
private fun openAllProviders(onClick: (SeeAllScreenType) -> Unit, game: GameButtons) {
    val item = game as GameButtons.Providers
    onClick(SeeAllScreenType.AllProviders(item.title, item.data))
}

/**
 * Navigation happens only when the SelvaBex item has a typeId. If typeId is null, the see-all tap
 * is silently dropped. The icon URL is passed along so the detail screen can reuse it.
 */
private fun openSelvaBexDetail(game: GameButtons, onClick: (SeeAllScreenType) -> Unit) {
    val item = game as GameButtons.SelvaBex
    item.typeId?.let { typeId ->
        onClick(SeeAllScreenType.SelvaBexDetail(typeId.toInt(), item.id, item.title, item.iconUrl))
    }
}

/**
 * toList() hands the screen a new list, so later changes to the caller's list do not reach the
 * opened screen.
 */
private fun openRecommendedGames(onClick: (SeeAllScreenType) -> Unit, it: List<BaseGameEntity>) {
    onClick(SeeAllScreenType.RecommendedGames(it.toList()))
}

/**
 * This no-op is the default for onMenuClick, so a caller that leaves it out gets menu taps that do
 * nothing.
 */
private fun ignoreMenuEvent(it: MenuData) {

}

/**
 * This no-op is the default for onProviderClick and drops provider taps from TopProviders.
 */
private fun ignoreProviderClick(data: ProviderEntity) {

}

/**
 * The most-liked screen gets no game list. Only the screen type is sent.
 */
private fun openMostLikedGames(onClick: (SeeAllScreenType) -> Unit) {
    onClick(SeeAllScreenType.MostLikedGames)
}

/**
 * This no-op is the default for onSeeAllClick, so every see-all route below does nothing unless
 * the caller supplies a handler.
 */
private fun ignoreScreenType(it: SeeAllScreenType) {

}

/**
 * Sends the tapped category's id together with the whole category list of the Categories section,
 * with providers and label left null. Nothing happens when onCategoryBonusClick is null. game must
 * be a GameButtons.Categories or the cast throws.
 */
private fun onCategoryClick(
    onCategoryBonusClick: ((Long?, List<CategoryEntity>?, List<ProviderEntity>?, String?) -> Unit)?,
    game: GameButtons,
    category: CategoryEntity
) {
    val actualGame = game as GameButtons.Categories
    onCategoryBonusClick?.invoke(category.id, actualGame.data, null, null)
}

private fun onProviderSelected(
    onCategoryBonusClick: ((Long?, List<CategoryEntity>?, List<ProviderEntity>?, String?) -> Unit)?,
    provider: ProviderEntity
) {
    // Uses the same callback as category taps, but fills only the provider slots. For example,
    // tapping provider P gives (null, null, [P], P.name), so the receiver can tell the two cases
    // apart by which arguments are null.
    onCategoryBonusClick?.invoke(null, null, listOf(provider), provider.name)
}

/**
 * Draws one lobby section per GameButtons subtype. Most branches show a loader while isLoading and
 * otherwise emit nothing for null or empty data. Jackpot, JackpotList, SelvaBex, Single,
 * ProviderCards, Shortcuts and Menu have no loader.
 */
@Composable
fun GameButtons.renderLobby(
    lobbyType: LobbyType,
    isForLobby: Boolean,
    modifier: Modifier = Modifier,
    onFavoriteClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onGameInfoClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>?) -> Unit = ::ignoreGameList,
    onProviderClick: (ProviderEntity) -> Unit = ::ignoreProviderClick,
    onActionClick: (NavigateAction) -> Unit,
    onBannerClick: (NavigateAction) -> Unit,
    onSeeAllClick: (SeeAllScreenType) -> Unit = ::ignoreScreenType,
    onMenuClick: (MenuData) -> Unit = ::ignoreMenuEvent,
    onJackPotItemClick: (RelumJackpotEntity) -> Unit,
    onCategoryBonusClick: ((Long?, List<CategoryEntity>?, List<ProviderEntity>?, String?) -> Unit)? = null,
    onActionLinkClick: (NavigateAction) -> Unit,
    onTopWinnerTabSelected: (Int) -> Unit
) {

    // Each branch reads the receiver's smart-cast properties (data, group, title and so on), so
    // the same names mean different fields from one branch to the next.
    when (this) {
        is GameButtons.Header -> {
            if (isLoading) {
                HeaderLoader(modifier.fillMaxWidth())
            } else {
                // The header title is the fixed literal "Casino", whatever lobbyType is.
                LobbyHeader(lobbyType, modifier, title = "Casino")
            }
        }

        is GameButtons.QuickLinks -> {
            if (isLoading) {
                // The loader shows 10 placeholder chips sized 40dp by 100dp. It is built on a
                // fresh Modifier, so the caller's modifier does not apply while loading.
                ChipRowLoader(10, Modifier.height(40.dp).width(100.dp))
            } else if (!data.isNullOrEmpty()) {
                lobbyComponents().quickLinks.Content(data, modifier, onActionLinkClick)
            }
        }

        is GameButtons.Games -> {
            // group is copied into a local so the null check below smart-casts it. games is read
            // from that same copy.
            val gameGroup = group
            val games = gameGroup?.games
            if (isLoading) {
                GamesRowLoader(Modifier.fillMaxWidth())
            } else if (gameGroup != null && !games.isNullOrEmpty()) {
                // A see-all tap on this row goes through openCasinoGamesForProvider. That helper
                // prefers the section's categoryId over a plain game list.
                GamesRow(
                    games,
                    gameGroup.layoutConfig,
                    modifier,
                    isForLobby,
                    gameGroup.title,
                    gameGroup.icon,
                    gameGroup.iconUrl,
                    rowCount = rowCount,
                    badge = gameGroup.badge,
                    onFavoriteClick = onFavoriteClick,
                    onGameInfoClick = onGameInfoClick,
                    onSeeAllClick = {
                        openCasinoGamesForProvider(this@renderLobby, onCategoryBonusClick, onSeeAllClick, games)
                    },
                    onGameClick = onGameClick
                )
            }
        }

        is GameButtons.Promo -> {
            if (isLoading) {
                // The banner placeholder gets the same layoutConfig the real banner is given.
                BannerLoader(layoutConfig)
            } else if (!data.isNullOrEmpty()) {
                HorizontalBanner(
                    data,
                    layoutConfig,
                    modifier,
                    onBannerClick = onBannerClick
                )
            }
        }

        is GameButtons.Jackpot -> {
            // Without the dynamic menu the new platform carries the jackpots on the item itself
            val jackpots = if (!BuildConfigApp.hasDynamicsMenu && BuildConfigApp.IS_NEW_PLAT) {
                // The platform flags are checked again below to decide whether a section header
                // shows.
                relumJackpots
            } else {
                // This collects the shared jackpot map as lifecycle-aware state, so the section
                // recomposes when the store emits. If the map has no entry for this section's id,
                // jackpots is null and nothing is drawn.
                val jackpotsById by JackpotStore.jackpots.collectAsStateWithLifecycle()
                jackpotsById[id]
            }
            // Jackpot content appears only in the Casino lobby. Other lobby types render nothing
            // for this section, even when jackpots exist.
            if (lobbyType == LobbyType.Casino && !jackpots.isNullOrEmpty()) {
                Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The header is never shown when isProjectX is set. On the new platform it
                    // shows even with a null title, which becomes "". On other platforms it needs
                    // a non-empty title.
                    if (!BuildConfigApp.isProjectX && (BuildConfigApp.IS_NEW_PLAT || !title.isNullOrEmpty())) {
                        SectionHeader(
                            title = title ?: "",
                            badge = badge,
                            showSeeAll = true,
                            onSeeAllClick = { openJackpotDetail(onSeeAllClick, this@renderLobby) }
                        )
                    }
                    // The three callbacks, in order, handle a tapped jackpot (open its games), a
                    // tapped game, and a game list. Both list routes open CasinoAllGames titled
                    // with the translated "game" string.
                    lobbyComponents().relumJackpots.Content(
                        Modifier.fillMaxWidth(),
                        jackpots,
                        { openJackpotGames(onSeeAllClick, it) },
                        onGameClick,
                        { openGamesList(onSeeAllClick, it) }
                    )
                }
            }
        }

        is GameButtons.JackpotList -> {
            // Like Jackpot, this list shows only in the Casino lobby. It has no loading state, so
            // nothing is drawn until data arrives.
            if (lobbyType == LobbyType.Casino && !data.isNullOrEmpty()) {
                lobbyComponents().jackpots.Content(modifier, data, onJackPotItemClick)
            }
        }

        is GameButtons.Providers -> {
            if (isLoading) {
                // The provider loader shows 5 placeholder chips instead of the 10 used for quick
                // links.
                ChipRowLoader(5, Modifier.height(40.dp).width(100.dp))
            } else if (!data.isNullOrEmpty()) {
                TopProviders(
                    data,
                    modifier,
                    title,
                    description,
                    if (!BuildConfigApp.IS_NEW_PLAT) LobbyIcons.providers else null,
                    onProviderClick,
                    { openAllProviders(onSeeAllClick, this@renderLobby) }
                )
            }
        }

        is GameButtons.SelvaBex -> {
            // data is copied into a local so the checks below smart-cast it.
            val tabs = data
            // Shown only when at least one tab has winners
            if (!tabs.isNullOrEmpty() && tabs.any { it.winners.isNotEmpty() }) {
                Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    SectionHeader(
                        title = title ?: TranslationsPrefService.general.selvaBex,
                        icon = if (BuildConfigApp.hasDynamicsMenu && BuildConfigApp.IS_NEW_PLAT) {
                            null
                        } else {
                            LobbyIcons.selvaBex.asPainter()
                        },
                        subtitle = subtitle,
                        onSeeAllClick = { openSelvaBexDetail(this@renderLobby, onSeeAllClick) }
                    )
                    lobbyComponents().selvaBex.Content(
                        tabs,
                        modifier,
                        onGameClick,
                        onTopWinnerTabSelected,
                        iconUrl
                    )
                }
            }
        }

        is GameButtons.Recommended -> {
            // Only the games list is checked here, so a null group and an empty group both render
            // nothing once loading ends.
            val games = group?.games
            if (isLoading) {
                GamesRowLoader(modifier)
            } else if (!games.isNullOrEmpty()) {
                PlayerRecommendedGames(
                    isForLobby,
                    games,
                    modifier,
                    { openRecommendedGames(onSeeAllClick, games) },
                    onFavoriteClick,
                    onGameInfoClick,
                    onGameClick
                )
            }
        }

        is GameButtons.MostLiked -> {
            val games = group?.games
            if (isLoading) {
                GamesRowLoader(modifier)
            } else if (!games.isNullOrEmpty()) {
                MostLikedGames(
                    isForLobby,
                    games,
                    modifier,
                    { openMostLikedGames(onSeeAllClick) },
                    onFavoriteClick,
                    onGameInfoClick,
                    onGameClick
                )
            }
        }

        is GameButtons.Carousel -> {
            // state is a Compose State read through delegation. Reading it here makes this branch
            // recompose when the carousel state changes. games is non-null, so only emptiness is
            // checked.
            val carouselState by state
            val games = carouselState.games
            if (isLoading) {
                // The carousel placeholder has a fixed height of 300dp.
                CarouselLoader(modifier.height(300.dp))
            } else if (games.isNotEmpty()) {
                GamesCarousel(
                    id,
                    carouselState,
                    modifier,
                    title = title,
                    isForLobby = isForLobby,
                    iconUrl = iconUrl,
                    onGameClick = onGameClick
                )
            }
        }

        is GameButtons.Single -> {
            // This branch has no loader, and it shows only the first game of the group with the
            // group's banner URL and description.
            val gameGroup = group
            val games = gameGroup?.games
            if (gameGroup != null && !games.isNullOrEmpty()) {
                SingleGameWidget(
                    games.first(),
                    modifier,
                    gameGroup.bannerUrl,
                    gameGroup.description
                )
            }
        }

        is GameButtons.Categories -> {
            if (isLoading) {
                CategoriesLoader()
            } else if (!data.isNullOrEmpty()) {
                // A category tap goes through onCategoryClick, which also forwards this section's
                // full category list.
                lobbyComponents().categories.Content(
                    data,
                    Modifier.padding(top = 1.dp).fillMaxWidth(),
                    false,
                    -1,
                    false,
                    { onCategoryClick(onCategoryBonusClick, this@renderLobby, it) }
                )
            }
        }

        is GameButtons.ProviderCards -> {
            if (!data.isNullOrEmpty()) {
                // The row is capped with maxCount = 15 and has no see-all. A card tap goes to the
                // section's own onClick, while a provider tap goes through onProviderSelected into
                // onCategoryBonusClick.
                ProvidersRow(
                    id,
                    data,
                    modifier,
                    maxCount = 15,
                    isVertical = isVertical,
                    layoutStyle = layoutStyle,
                    showSeeAll = false,
                    title = title,
                    icon = icon,
                    iconUrl = iconUrl,
                    onCardClick = onClick,
                    onProviderClick = { onProviderSelected(onCategoryBonusClick, it) },
                    onGameClick = onGameClick
                )
            }
        }

        is GameButtons.GameList -> {
            // group is copied into a local so it smart-casts, as in the Games branch.
            val gameGroup = group
            val games = gameGroup?.games
            if (isLoading) {
                GamesRowLoader(modifier, 1)
            } else if (gameGroup != null && !games.isNullOrEmpty()) {
                // Unlike the Games branch, this row hides both see-all and badges, so no
                // navigation helper is attached.
                GamesRow(
                    games,
                    gameGroup.layoutConfig,
                    modifier,
                    isForLobby,
                    gameGroup.title,
                    gameGroup.icon,
                    gameGroup.iconUrl,
                    showSeeAll = false,
                    showBadge = false,
                    onFavoriteClick = onFavoriteClick,
                    onGameInfoClick = onGameInfoClick,
                    onGameClick = onGameClick
                )
            }
        }

        is GameButtons.Shortcuts -> {
            // There is no loader. Each shortcut image fills its cell, is cropped to fit, has no
            // content description, and sends its own action to onActionClick when tapped.
            if (!data.isNullOrEmpty()) {
                LazyItemsRow(
                    data,
                    layoutConfig,
                    modifier,
                    contentPadding = PaddingValues(lobbyContentPadding)
                ) { item, _, _ ->
                    NetworkImage(
                        item.imageUrl,
                        Modifier.fillMaxSize().clickable { onActionClick(item.action) },
                        null,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        is GameButtons.GridGames -> {
            if (isLoading) {
                GamesRowLoader(modifier)
            } else if (!data.isNullOrEmpty()) {
                GamesGridSection(
                    data,
                    modifier,
                    title,
                    iconUrl,
                    isForLobby = isForLobby,
                    onGameClick = onGameClick
                )
            }
        }

        is GameButtons.Menu -> {
            if (!data.isNullOrEmpty()) {
                LobbyMenu(data, modifier, onMenuClick, onActionClick)
            }
        }

        is GameButtons.GameCategory -> {
            if (isLoading) {
                GamesRowLoader(modifier)
            } else if (!data.isNullOrEmpty()) {
                // Visibility is decided by data, but the row shows displayGames, falling back to
                // an empty list when it is null. See-all opens the full data list through
                // openCasinoGameList.
                GamesRow(
                    displayGames ?: emptyList(),
                    layoutConfig,
                    modifier,
                    isForLobby,
                    title,
                    iconUrl = iconUrl,
                    rowCount = rowCount,
                    onFavoriteClick = onFavoriteClick,
                    onGameInfoClick = onGameInfoClick,
                    onSeeAllClick = { openCasinoGameList(onSeeAllClick, this@renderLobby) },
                    onGameClick = onGameClick
                )
            }
        }

        is GameButtons.GameCollection -> {
            // This branch has no emptiness check. Once loading ends, the row is drawn even when
            // displayGames is null, in which case it gets an empty list.
            if (isLoading) {
                GamesRowLoader(modifier)
            } else {
                GamesRow(
                    displayGames ?: emptyList(),
                    layoutConfig,
                    modifier,
                    isForLobby,
                    title,
                    iconUrl = iconUrl,
                    rowCount = rowCount,
                    onFavoriteClick = onFavoriteClick,
                    onGameInfoClick = onGameInfoClick,
                    onSeeAllClick = { openCasinoGames(onSeeAllClick, this@renderLobby) },
                    onGameClick = onGameClick
                )
            }
        }

        is GameButtons.Articles -> {
            // Articles reuse the games-row loader as their placeholder.
            if (isLoading) {
                GamesRowLoader(modifier)
            } else if (!data.isNullOrEmpty()) {
                // An article tap navigates only when the article has both an id and a categoryId.
                // See openNewsDetails.
                ArticlesRow(
                    title = title,
                    articles = data,
                    onSeeAllClick = { openAllArticles(onSeeAllClick) },
                    onArticleClick = { openNewsDetails(onActionClick, it) }
                )
            }
        }
    }
}

/**
 * game must be a GameButtons.Jackpot. The detail screen is opened with the section's id and name,
 * not a specific jackpot from the list.
 */
private fun openJackpotDetail(onClick: (SeeAllScreenType) -> Unit, game: GameButtons) {
    val actual = game as GameButtons.Jackpot
    onClick(
        SeeAllScreenType.JackPotDetail(
            jackpotId = actual.id,
            jackPotName = actual.name
        )
    )
}

/**
 * A jackpot with null games does nothing on tap. Otherwise its games open under the translated
 * "game" title.
 */
private fun openJackpotGames(onClick: (SeeAllScreenType) -> Unit, it: RelumJackpotEntity) {
    it.games?.let { games ->
        onClick(
            SeeAllScreenType.CasinoAllGames(
                menuTitle = TranslationsPrefService.general.game,
                gameList = games
            )
        )
    }
}

/**
 * This no-op is the default for onGameClick, so game taps are dropped unless the caller passes a
 * handler.
 */
private fun ignoreGameList(entity: BaseGameEntity, list: List<BaseGameEntity>?) {

}

/**
 * This is the same destination as openJackpotGames, but for a list that is already resolved.
 */
private fun openGamesList(onClick: (SeeAllScreenType) -> Unit, it: List<BaseGameEntity>) {
    onClick(
        SeeAllScreenType.CasinoAllGames(
            menuTitle = TranslationsPrefService.general.game,
            gameList = it
        )
    )
}

/**
 * categoryId takes priority. With categoryId = 7 the result is onCategoryBonusClick(7, null, null,
 * null), and nothing happens if that callback is null. With no categoryId, CasinoAllGames opens
 * with the group's typeId and title and the row's games.
 */
private fun openCasinoGamesForProvider(
    game: GameButtons,
    onCategoryBonusClick: ((Long?, List<CategoryEntity>?, List<ProviderEntity>?, String?) -> Unit)?,
    onClick: (SeeAllScreenType) -> Unit,
    list: List<BaseGameEntity>
) {
    val data = game as GameButtons.Games
    val categoryId = data.categoryId
    if (categoryId != null) {
        onCategoryBonusClick?.invoke(categoryId, null, null, null)
    } else {
        onClick(
            SeeAllScreenType.CasinoAllGames(
                typeId = data.group?.typeId,
                menuTitle = data.group?.title,
                gameList = list
            )
        )
    }
}

/**
 * Sends the full data list rather than displayGames, so the opened screen can list more games than
 * the row showed.
 */
private fun openCasinoGameList(onClick: (SeeAllScreenType) -> Unit, game: GameButtons) {
    val list = (game as GameButtons.GameCategory)
    onClick(
        SeeAllScreenType.CasinoAllGames(
            gameList = list.data,
            menuTitle = list.title
        )
    )
}

/**
 * Sends data rather than the displayGames shown in the row. game must be a
 * GameButtons.GameCollection or the cast throws.
 */
private fun openCasinoGames(onClick: (SeeAllScreenType) -> Unit, game: GameButtons) {
    val list = (game as GameButtons.GameCollection)
    onClick(
        SeeAllScreenType.CasinoAllGames(
            gameList = list.data,
            menuTitle = list.title
        )
    )
}

/**
 * The all-articles screen is built with its default arguments. No section title or filter is
 * passed.
 */
private fun openAllArticles(onClick: (SeeAllScreenType) -> Unit) {
    onClick(SeeAllScreenType.AllArticles())
}

/**
 * Both ids are required. If either is null, the tap is ignored and no NavigateAction is sent.
 */
private fun openNewsDetails(onClick: (NavigateAction) -> Unit, article: NewsArticle) {
    val id = article.id
    val categoryId = article.categoryId
    if (id != null && categoryId != null) {
        onClick(NavigateAction.OpenNewsDetails(id, categoryId))
    }
}
