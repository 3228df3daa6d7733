/*
 * Defines the limit-extension screens' routes and maps route strings back to them. Each route
 * stores its own name as a literal string. The two external-flow screens are each paired with a
 * web view screen that shares its title.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class ExtendLimitsRoute(
    override val route: String,
    override val title: String = "",
) : MenuRoute(route = route, title = title) {

    companion object {
        /**
         * All five routes are matched; null or any other string yields ExtendLimitsHomeRoute.
         */
        fun findByRoute(route: String?): ExtendLimitsRoute = when (route) {
            ExtendLimitsHomeRoute.route -> ExtendLimitsHomeRoute
            TinkOffIdRoute.route -> TinkOffIdRoute
            ServicePortalLimitRoute.route -> ServicePortalLimitRoute
            ServicePortalWebViewRoute.route -> ServicePortalWebViewRoute
            TinkOffWebViewRoute.route -> TinkOffWebViewRoute
            else -> ExtendLimitsHomeRoute
        }
    }

    data object ExtendLimitsHomeRoute : ExtendLimitsRoute(
        route = "ExtendLimitsHomeRoute",
        title = TranslationsPrefService.account.extendLimits,
    )

    data object TinkOffIdRoute : ExtendLimitsRoute(
        route = "TinkOffIdRoute",
        title = TranslationsPrefService.account.tId
    )

    /**
     * Has the same title as TinkOffIdRoute but a separate route string.
     */
    data object TinkOffWebViewRoute : ExtendLimitsRoute(
        route = "TinkOffWebViewRoute",
        title = TranslationsPrefService.account.tId
    )

    data object ServicePortalLimitRoute : ExtendLimitsRoute(
        route = "ServicePortalLimitRoute",
        title = TranslationsPrefService.account.portale,
    )

    /**
     * Has the same title as ServicePortalLimitRoute but a separate route string.
     */
    data object ServicePortalWebViewRoute : ExtendLimitsRoute(
        route = "ServicePortalWebViewRoute",
        title = TranslationsPrefService.account.portale,
    )
}
