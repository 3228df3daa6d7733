/*
 * Names the campaign screens as route objects that add a showToolbar flag to MenuRoute, and maps a
 * route string back to a screen. CampaignList reuses the route string of the profile menu's
 * Campaign entry. Details and game screens hide the toolbar.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class CampaignRoute(
    override val route: String,
    override val title: String = "",
    val showToolbar: Boolean = true
) : MenuRoute(route, title) {

    data object CampaignList : CampaignRoute(
        route = ProfileMenuRoute.Campaign.route,
        title = TranslationsPrefService.offers.offersSection,
    )

    data object CampaignDetails : CampaignRoute(
        route = "OfferDetailsRoute",
        title = TranslationsPrefService.offers.offersSection,
        showToolbar = false
    )

    data object CampaignDetailsAllGames : CampaignRoute(
        route = TranslationsPrefService.offers.offeredGames,
        showToolbar = false
    )

    data object CampaignDetailsAllGamesSearch : CampaignRoute(
        route = "CampaignDetailsAllGamesSearchRoute",
        showToolbar = false
    )

    companion object {
        /**
         * Never returns null: a null or unknown route falls back to CampaignList. If two route
         * strings were equal, the first matching branch would win.
         */
        fun findByRoute(route: String?): CampaignRoute {
            return when (route) {
                CampaignList.route -> CampaignList
                CampaignDetails.route -> CampaignDetails
                CampaignDetailsAllGames.route -> CampaignDetailsAllGames
                CampaignDetailsAllGamesSearch.route -> CampaignDetailsAllGamesSearch
                else -> CampaignList
            }
        }
    }
}
