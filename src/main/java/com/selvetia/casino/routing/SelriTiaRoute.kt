package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The title is forwarded to MenuRoute as its title.
 */
sealed class SelriTiaRoute(
    override val route: String,
    override val title: String,
) : MenuRoute(route = route, title = title) {

    data object SelriTiaHome :
        SelriTiaRoute(
            route = ProfileMenuRoute.SelriTia.route,
            title = ProfileMenuRoute.SelriTia.title
        )


    data object TimeRangeChooserList :
        SelriTiaRoute(
            route = "TimeRangeChooserList",
            title = TranslationsPrefService.account.time,
        )

    companion object {

        /**
         * Unknown routes fall back to SelriTiaHome, which reuses ProfileMenuRoute.SelriTia's
         * route and title.
         */
        fun findByRoute(route: String): SelriTiaRoute {
            return when (route) {
                SelriTiaHome.route -> SelriTiaHome
                TimeRangeChooserList.route -> TimeRangeChooserList
                else -> SelriTiaHome
            }
        }
    }
}
