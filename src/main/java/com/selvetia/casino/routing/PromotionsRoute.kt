/*
 * Promotion screen destinations, each a singleton object that passes its fixed screen name to
 * BaseRoute.
 */
package com.selvetia.casino.routing

/**
 * Here route is a plain constructor parameter, not an overriding property, so the value is stored
 * only by BaseRoute.
 */
sealed class PromotionsRoute(
    route: String,
) : BaseRoute(route) {
    data object PromotionsMainRoute : PromotionsRoute("PromotionsScreen")

    data object PromotionsHighlightsRoute : PromotionsRoute("PromotionsHighlightsScreen")

    data object PromotionsDetailRoute : PromotionsRoute("PromotionsDetailScreen")
}
