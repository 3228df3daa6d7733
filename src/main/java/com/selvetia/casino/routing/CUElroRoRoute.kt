/*
 * Defines the two ElroRo screens as route objects. Each has a fixed route string and the same
 * title, read from TranslationsPrefService when the object is first used. Callers can map a route
 * string back to its object.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class CUElroRoRoute(
    override val route: String,
    override val title: String = ""
) : MenuRoute(route, title) {

    data object ElroRoHome : CUElroRoRoute(
        route = "ElroRo",
        title = TranslationsPrefService.account.elroRoSection,
    )

    data object ElroRoSuccess : CUElroRoRoute(
        route = "ElroRoSuccess",
        title = TranslationsPrefService.account.elroRoSection,
    )

    companion object {
        fun values(): Set<CUElroRoRoute> = setOf(
            ElroRoHome,
            ElroRoSuccess
        )

        /**
         * Returns null when route is null or matches neither object's route string.
         */
        fun findByRoute(route: String?): CUElroRoRoute? = values().find {
            it.route == route
        }
    }
}
