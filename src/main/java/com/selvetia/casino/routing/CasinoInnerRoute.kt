package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Casino module inner routes
 */
sealed class CasinoInnerRoute(
    override val route: String,
    val title: String? = null,
) : BaseRoute(route) {

    /**
     * Casino home
     */
    data object CasinoHome : CasinoInnerRoute(route = NavigationMenuRoute.Casino().route)

    /**
     * Search games screen
     */
    data object SearchGames : CasinoInnerRoute(
        route = "SearchGamesScreen"
    )

    /**
     * Most liked games screen
     */
    data object MostLikedGames : CasinoInnerRoute(
        route = "MostLikedGamesScreen"
    )

    /**
     * Most popular games screen
     */
    data object MostPopularGames : CasinoInnerRoute(
        route = "MostPopularGamesScreen"
    )

    /**
     * Recommended games screen
     */
    data object RecommendedGames : CasinoInnerRoute(
        route = "RecommendedGamesScreen"
    )

    /**
     * All games screen
     */
    data object AllGames : CasinoInnerRoute(
        route = "AllGamesScreen"
    )

    /**
     * All providers screen
     */
    data object AllProviders : CasinoInnerRoute(
        route = "AllProvidersScreen",
        title = TranslationsPrefService.general.providers
    )

    /**
     * SelvaBex detail screen
     */
    data object SelvaBexDetail : CasinoInnerRoute(
        route = "SelvaBexDetailScreen"
    )

    /**
     * Casino game list screen
     */
    data object GameList : CasinoInnerRoute(
        route = "GameListScreen",
        title = TranslationsPrefService.general.game,
    )

    /**
     * Casino game list screen
     */
    data object CURelumJackpotGameList : CasinoInnerRoute(
        route = "RelumJackpotGameListScreen",
        title = TranslationsPrefService.general.game,
    )

    /**
     * All articles screen
     */
    data object AllArticles : CasinoInnerRoute(
        route = "AllArticlesScreen",
    )

    /**
     * Lookups go by the route string, not the object name. As with every titled route, the title
     * is read from translations once, when this object is first accessed.
     */
    data object RelumJackpotList : CasinoInnerRoute(
        route = "JackPotListScreen",
        title = TranslationsPrefService.general.casinoJackpot,
    )

    companion object {
        /**
         * Find the corresponding navigation route based on the given route string.
         *
         * @param route The route string to search for.
         * @return The navigation route if found, or the default casino home route if not found.
         */
        fun findByRoute(route: String?): CasinoInnerRoute {
            // A null or unmatched route falls back to CasinoHome, and CasinoHome's own route also
            // lands here. Branches are checked top down, so if two objects shared a route string
            // the first listed would win. A new object must be added here or it resolves to home.
            return when (route) {
                SearchGames.route -> SearchGames
                MostLikedGames.route -> MostLikedGames
                MostPopularGames.route -> MostPopularGames
                RecommendedGames.route -> RecommendedGames
                AllGames.route -> AllGames
                AllProviders.route -> AllProviders
                SelvaBexDetail.route -> SelvaBexDetail
                GameList.route -> GameList
                CURelumJackpotGameList.route -> CURelumJackpotGameList
                AllArticles.route -> AllArticles
                RelumJackpotList.route -> RelumJackpotList
                else -> CasinoHome
            }
        }
    }

}
