/*
 * Declares the two ElroRo screens as MenuRoute singletons that share one translated title, and
 * resolves a route string back to one of them by scanning values().
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class CDElroRoRoute(
    override val route: String,
    override val title: String = "",
) : MenuRoute(route = route, title = title) {

    data object ElroRoHomeRoute : CDElroRoRoute(
        route = "ElroRo",
        title = TranslationsPrefService.account.elroRoSection
    )

    data object ElroRoReasonRoute : CDElroRoRoute(
        route = "ElroRoReasonScreen",
        title = TranslationsPrefService.account.elroRoSection
    )

    companion object {

        /**
         * Returns null when no route matches, so callers must handle the missing case.
         */
        fun findByRoute(route: String) = values().firstOrNull {
            it.route == route
        }

        fun values(): Set<CDElroRoRoute> {
            return setOf(
                ElroRoHomeRoute,
                ElroRoReasonRoute,
            )
        }
    }

}
