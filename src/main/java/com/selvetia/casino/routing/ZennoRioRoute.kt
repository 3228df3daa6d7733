/*
 * Destinations for the ZennoRio tab, each a MenuRoute with a fixed route string and a translated
 * title, plus a lookup that turns a route string back into its object.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class ZennoRioRoute(
    override val route: String,
    override val title: String = ""
) : MenuRoute(route, title) {

    /**
     * The title is read once, when this object is first used, so later translation changes don't
     * update it.
     */
    data object ZennoRioListRoute : ZennoRioRoute(
        route = "ZennoRioList",
        title = TranslationsPrefService.promoTool.zennoRioTab
    )

    data object ZennoRioFilterRoute : ZennoRioRoute(
        route = "ZennoRioFilter",
        title = TranslationsPrefService.general.filter
    )

    companion object {
        /**
         * Matches on the exact route string: "ZennoRioFilter" gives the filter route, while null
         * or any unknown string falls back to the list route.
         */
        fun findByRoute(route: String?): ZennoRioRoute = when (route) {
            ZennoRioListRoute.route -> ZennoRioListRoute
            ZennoRioFilterRoute.route -> ZennoRioFilterRoute
            else -> ZennoRioListRoute
        }
    }
}
