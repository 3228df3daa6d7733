/*
 * Groups the game history screens as route objects, each pairing a route string with a translated
 * title, and maps a route string back to its object.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class GameHistoryRoute(
    override val route: String,
    override val title: String = ""
) : MenuRoute(route = route, title = title) {
    /**
     * Each title is read from the translations once, when its object is first accessed, and is not
     * re-read afterwards.
     */
    data object GameHistoryHomeRoute : GameHistoryRoute(
        route = "GameHistoryScreen",
        title = TranslationsPrefService.general.gameHistory
    )

    data object GameHistoryDetailsRoute : GameHistoryRoute(
        route = "GameHistoryDetailsScreen",
        title = TranslationsPrefService.gameHistory.gameDetails
    )

    data object GameHistoryFilterRoute : GameHistoryRoute(
        route = "GameHistoryFilterScreen",
        title = TranslationsPrefService.general.filter
    )

    companion object {
        /**
         * Any string matching none of the three routes, the empty string included, yields the home
         * route.
         */
        fun findByRoute(route: String): GameHistoryRoute =
            when (route) {
                GameHistoryHomeRoute.route -> GameHistoryHomeRoute
                GameHistoryDetailsRoute.route -> GameHistoryDetailsRoute
                GameHistoryFilterRoute.route -> GameHistoryFilterRoute
                else -> GameHistoryHomeRoute
            }
    }
}
