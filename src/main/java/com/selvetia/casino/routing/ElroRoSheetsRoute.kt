/*
 * Defines the ElroRo flow's three destinations as singleton menu routes, each with a route string
 * and a translated title. The companion lists them and maps a route string back to its object.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class ElroRoSheetsRoute(
    override val route: String,
    override val title: String = "",
) : MenuRoute(route, title) {

    /**
     * Each title is read from TranslationsPrefService once, when the object is first initialized,
     * so later translation changes do not reach it.
     */
    data object ElroRoPermanentReasonsScreenRoute : ElroRoSheetsRoute(
        route = "ElroRoPermanentReasonsScreenRoute",
        title = TranslationsPrefService.account.elroRoSection
    )

    data object ElroRoSummaryScreenRoute : ElroRoSheetsRoute(
        route = "ElroRoSummaryScreenRoute",
        title = TranslationsPrefService.account.elroRoSection
    )

    data object ElroRoConfirmPassScreenRoute : ElroRoSheetsRoute(
        route = "ElroRoConfirmPassScreenRoute",
        title = TranslationsPrefService.account.elroRoSection
    )

    companion object {
        fun values(): Set<ElroRoSheetsRoute> = setOf(
            ElroRoPermanentReasonsScreenRoute,
            ElroRoSummaryScreenRoute,
            ElroRoConfirmPassScreenRoute
        )

        /**
         * Builds the set on each call and matches the route string exactly, returning null when
         * nothing matches: "ElroRoSummaryScreenRoute" gives ElroRoSummaryScreenRoute, while
         * "Summary" gives null.
         */
        fun findByRoute(route: String): ElroRoSheetsRoute? = values().find { it.route == route }
    }
}
