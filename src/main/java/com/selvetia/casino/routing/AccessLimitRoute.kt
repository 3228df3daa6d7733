/*
 * Pairs each access-limit screen with a route string and a translated title, and maps a route
 * string back to its screen object.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The screens of the access-limit flow. findByRoute falls back to the my-limits screen, the flow's
 * start, for a route it does not know.
 */
sealed class AccessLimitRoute(
    override val route: String,
    override val title: String = "",
) : MenuRoute(route, title) {

    /**
     * The title is read from the translations once, when the object is first created, and stays as
     * it was then.
     */
    data object AccessLimitMyLimitsRoute :
        AccessLimitRoute("AccessLimitMyLimits", TranslationsPrefService.account.accessLimitSection)
    data object AccessLimitRepetitiveRoute :
        AccessLimitRoute("AccessLimitRepetitive", TranslationsPrefService.account.accessLimitRepetitive)
    /**
     * Shares its title with the repetitive-limits screen.
     */
    data object AccessLimitAddRepetitiveDayRoute :
        AccessLimitRoute("AccessLimitAddRepetitiveDay", TranslationsPrefService.account.accessLimitRepetitive)
    data object AccessLimitSpecificDatesRoute :
        AccessLimitRoute("AccessLimitSpecificDates", TranslationsPrefService.account.accessLimitStatusSpecificDates)
    /**
     * Shares its title with the specific-dates screen.
     */
    data object AccessLimitAddSpecificDateRoute :
        AccessLimitRoute("AccessLimitAddSpecificDate", TranslationsPrefService.account.accessLimitStatusSpecificDates)

    companion object {
        /**
         * The match is exact and case-sensitive. A null route, or one such as
         * "accessLimitRepetitive", gives the my-limits screen.
         */
        fun findByRoute(route: String?): AccessLimitRoute = listOf(
            AccessLimitMyLimitsRoute,
            AccessLimitRepetitiveRoute,
            AccessLimitAddRepetitiveDayRoute,
            AccessLimitSpecificDatesRoute,
            AccessLimitAddSpecificDateRoute,
        ).find { it.route == route } ?: AccessLimitMyLimitsRoute
    }
}
