/*
 * Lists the identification screens as route objects with translated titles, and converts a route
 * string back into one of them, defaulting to the identification home screen.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class IdentificationRoute(override val route: String, override val title: String = "") : MenuRoute(route = route, title = title) {
    /**
     * Shares its route string with the profile menu's identification entry, so findByRoute maps
     * that string to this object.
     */
    data object IdentificationHomeRoute : IdentificationRoute(
        route = ProfileMenuRoute.Identification.route,
        title = TranslationsPrefService.account.identificationSection
    )

    data object PassportDataRoute : IdentificationRoute(
        route = "PassportDataRoute",
        title = TranslationsPrefService.account.passportDetails
    )

    /**
     * Has the same title as PassportDataRoute, so the two differ only by their route strings.
     */
    data object PassportDataWebViewRoute : IdentificationRoute(
        route = "PassportDataWebViewRoute",
        title = TranslationsPrefService.account.passportDetails
    )

    data object ServicePortalRoute : IdentificationRoute(
        route = "ServicePortalRoute",
        title = TranslationsPrefService.account.portale
    )

    data object ServicePortalWebViewRoute : IdentificationRoute(
        route = "ServicePortalWebViewRoute",
        title = TranslationsPrefService.account.portale
    )

    companion object {
        /**
         * Strings not listed in the when, whether unknown or empty, return
         * IdentificationHomeRoute.
         */
        fun findByRoute(route: String): IdentificationRoute =
            when (route) {
                IdentificationHomeRoute.route -> IdentificationHomeRoute
                PassportDataRoute.route -> PassportDataRoute
                ServicePortalRoute.route -> ServicePortalRoute
                ServicePortalWebViewRoute.route -> ServicePortalWebViewRoute
                else -> IdentificationHomeRoute
            }
    }
}
