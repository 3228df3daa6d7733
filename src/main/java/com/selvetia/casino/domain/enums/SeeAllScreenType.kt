/*
 * Describes each "see all" screen the casino section can open as a sealed type. Each variant
 * carries the data that screen needs and a fixed analytics label. Callers build a variant, read
 * textForAnalytics for tracking, and call getScreen to choose the route. Because the when in
 * getScreen is exhaustive over the sealed class, a new variant will not compile until it is given
 * a route.
 */
package com.selvetia.casino.domain.enums

import arrangement.GameArrangement
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.routing.CasinoInnerRoute

sealed class SeeAllScreenType(
    val textForAnalytics: String
) {

    /**
     * GameList and CasinoAllGames both resolve to AllGames, so that screen has to tell them apart
     * by type. Every other variant maps to a route of its own.
     */
    fun getScreen(): CasinoInnerRoute = when (this) {
        is GameList -> CasinoInnerRoute.AllGames
        is CasinoAllGames -> CasinoInnerRoute.AllGames
        is MostLikedGames -> CasinoInnerRoute.MostLikedGames
        is MostPopularGames -> CasinoInnerRoute.MostPopularGames
        is RecommendedGames -> CasinoInnerRoute.RecommendedGames
        is AllProviders -> CasinoInnerRoute.AllProviders
        is JackPotDetail -> CasinoInnerRoute.RelumJackpotList
        is SelvaBexDetail -> CasinoInnerRoute.SelvaBexDetail
        is CUGamesList -> CasinoInnerRoute.GameList
        is CURelumJackpotGamesList -> CasinoInnerRoute.CURelumJackpotGameList
        is AllArticles -> CasinoInnerRoute.AllArticles
    }

    /**
     * The analytics label here is the title itself rather than a fixed key, so a null title
     * reports an empty string.
     */
    data class GameList(
        val lobby: LobbyType,
        val categoryId: Long?,
        val title: String?,
        val games: List<BaseGameEntity>? = null
    ) : SeeAllScreenType(title.orEmpty())

    data class CasinoAllGames(
        val category: CategoryEntity? = null,
        val providerNames: List<String>? = null,
        val provider: ProviderEntity? = null,
        val title: String? = null,
        val games: List<BaseGameEntity>? = null
    ) : SeeAllScreenType("all_games")

    /**
     * These screens need no input, so they are data objects with a single instance each.
     */
    data object MostLikedGames : SeeAllScreenType("most_like")

    data object MostPopularGames : SeeAllScreenType("most_popular_games")

    data class RecommendedGames(
        val games: List<BaseGameEntity>? = null
    ) : SeeAllScreenType("recommended_games")

    /**
     * With the defaults, a caller that passes nothing gets a two-column grid that shows game
     * counts.
     */
    data class AllProviders(
        val title: String? = null,
        val providers: List<ProviderEntity>? = null,
        val gridCellsCount: Int = 2,
        val showGamesCount: Boolean = true
    ) : SeeAllScreenType("all_providers")

    data class JackPotDetail(
        val widgetId: Long,
        val setId: Int,
        val title: String? = null
    ) : SeeAllScreenType("jackpot_details")

    /**
     * The game arrangement defaults to VERTICAL unless the caller chooses another one.
     */
    data class SelvaBexDetail(
        val widgetTypeId: Int,
        val widgetId: Long,
        val title: String? = null,
        val gridType: GameArrangement = GameArrangement.VERTICAL
    ) : SeeAllScreenType("top_winner_details")

    data class CUGamesList(
        val groupId: Long? = null,
        val providerId: Long? = null,
        val themeId: Long? = null,
        val title: String? = null
    ) : SeeAllScreenType("cu_games_list")

    data class CURelumJackpotGamesList(
        val games: List<BaseGameEntity>? = null,
        val title: String? = null
    ) : SeeAllScreenType("cu_relum_jackpot_games_list")

    /**
     * Analytics always reports "news", whatever category is given.
     */
    data class AllArticles(
        val category: String? = null
    ) : SeeAllScreenType("news")
}
