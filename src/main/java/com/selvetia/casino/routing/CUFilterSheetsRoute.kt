/*
 * Names the filter sheet screens as route objects. Each has a route string equal to its object
 * name and a title read from TranslationsPrefService when the object is first used. The set built
 * by the companion values() is the lookup table that findByRoute scans.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class CUFilterSheetsRoute(
    override val route: String,
    override val title: String = ""
) : MenuRoute(route, title) {

    //home
    data object CUFilterHomeRoute : CUFilterSheetsRoute(
        route = "CUFilterHomeRoute",
        title = TranslationsPrefService.account.elroRoSection,
    )

    //providers
    data object CUFilterProvidersRoute : CUFilterSheetsRoute(
        route = "CUFilterProvidersRoute",
        title = TranslationsPrefService.account.elroRoSection,
    )

    //stake range
    data object CUFilterStakeRangeRoute : CUFilterSheetsRoute(
        route = "CUFilterStakeRangeRoute",
        title = TranslationsPrefService.account.elroRoSection,
    )

    //themes
    data object CUFilterThemesRoute : CUFilterSheetsRoute(
        route = "CUFilterThemesRoute",
        title = TranslationsPrefService.account.elroRoSection,
    )

    //game groups
    data object CUFilterGameGroupsRoute : CUFilterSheetsRoute(
        route = "CUFilterGameGroupsRoute",
        title = TranslationsPrefService.account.elroRoSection,
    )

    companion object {
        /**
         * setOf keeps this listing order, so find checks members in this order. The route strings
         * are distinct, so at most one member can match.
         */
        fun values(): Set<CUFilterSheetsRoute> = setOf(
            CUFilterGameGroupsRoute,
            CUFilterProvidersRoute,
            CUFilterThemesRoute,
            CUFilterStakeRangeRoute,
        )

        /**
         * Returns null for a null route or for any string not held by a member of values().
         */
        fun findByRoute(route: String?): CUFilterSheetsRoute? = values().find { it.route == route }
    }
}
