/*
 * Defines the bonus-area screens as a closed set of singleton routes on top of MenuRoute, each
 * with a route string, a title and a toolbar flag. findByRoute maps a route string back to its
 * singleton, so route strings must stay distinct for the lookup to be unambiguous.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * showToolbar defaults to true. The details screens and their all-games and search variants pass
 * false and leave title at its empty-string default.
 */
sealed class BonusRoute(
    override val route: String,
    override val title: String = "",
    val showToolbar: Boolean = true,
) : MenuRoute(route = route, title = title) {

    /**
     * Reuses ProfileMenuRoute.SportBonuses.route, so findByRoute resolves that profile entry's
     * route to BonusList. Titles from TranslationsPrefService are read once, when each object is
     * first accessed.
     */
    data object BonusList : BonusRoute(
        route = ProfileMenuRoute.SportBonuses.route,
        title = TranslationsPrefService.offers.bonusesSection,
    )

    data object BonusFilter : BonusRoute(
        route = "BonusFilterRoute",
        title = TranslationsPrefService.general.filter
    )

    data object CUBonusDetails : BonusRoute(
        route = "CUBonusDetailsRoute",
        showToolbar = false,
    )

    data object EldeNexDetails : BonusRoute(
        route = "EldeNexDetailsRoute",
        showToolbar = false,
    )

    data object EldeNexDetailsAllGames : BonusRoute(
        route = "EldeNexDetailsAllGamesRoute",
        showToolbar = false,
    )

    data object CUBonusDetailsAllGames : BonusRoute(
        route = "CUBonusDetailsAllGamesRoute",
        showToolbar = false,
    )

    data object EldeNexDetailsAllGamesSearch : BonusRoute(
        route = "EldeNexDetailsAllGamesSearchRoute",
        showToolbar = false,
    )

    data object CUBonusDetailsAllGamesSearch : BonusRoute(
        route = "CUBonusDetailsAllGamesSearchRoute",
        showToolbar = false,
    )

    data object GalveTra : BonusRoute(
        route = "GalveTraRoute",
        title = TranslationsPrefService.offers.galveTraSection,
    )

    data object GalveTraFilter : BonusRoute(
        route = "GalveTraFilterRoute",
        title = TranslationsPrefService.general.filter
    )

    data object GalveTraDetails : BonusRoute(
        route = "GalveTraDetailsRoute",
        title = TranslationsPrefService.offers.galveTraSection
    )

    companion object {

        // Unknown routes fall back to the bonus list.
        fun findByRoute(route: String): BonusRoute {
            // Branches are matched top to bottom by string equality, so
            // findByRoute("GalveTraFilterRoute") returns GalveTraFilter. A newly added object
            // needs its own branch here, or its route resolves to BonusList.
            return when (route) {
                BonusList.route -> BonusList
                BonusFilter.route -> BonusFilter
                CUBonusDetails.route -> CUBonusDetails
                EldeNexDetails.route -> EldeNexDetails
                EldeNexDetailsAllGames.route -> EldeNexDetailsAllGames
                CUBonusDetailsAllGames.route -> CUBonusDetailsAllGames
                EldeNexDetailsAllGamesSearch.route -> EldeNexDetailsAllGamesSearch
                CUBonusDetailsAllGamesSearch.route -> CUBonusDetailsAllGamesSearch
                GalveTra.route -> GalveTra
                GalveTraDetails.route -> GalveTraDetails
                GalveTraFilter.route -> GalveTraFilter
                else -> {
                    BonusList
                }
            }
        }
    }
}
