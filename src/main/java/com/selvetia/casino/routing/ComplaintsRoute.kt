/*
 * Defines the complaint screens' routes as singleton MenuRoute subclasses and maps route strings
 * back to them. The home route reuses the navigation menu's Complaint route and title, while the
 * other screens use literal route strings and translated form titles. Each title is read when its
 * object is first used.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class ComplaintsRoute(
    override val route: String,
    override val title: String,
) : MenuRoute(route = route, title = title) {
    companion object {
        /**
         * The return type is inferred as ComplaintsRoute, the common supertype of every branch.
         * Null or an unlisted string falls back to ComplaintsHome.
         */
        fun findByRoute(route: String?) = when (route) {
            ComplaintsHome.route -> ComplaintsHome
            ComplaintsCategoryList.route -> ComplaintsCategoryList
            ReplyMethodsList.route -> ReplyMethodsList
            ComplaintsHistoryList.route -> ComplaintsHistoryList
            ComplaintsHistoryItemDetails.route -> ComplaintsHistoryItemDetails
            else -> ComplaintsHome
        }
    }

    data object ComplaintsHome : ComplaintsRoute(
        route = NavigationMenuRoute.Complaint.route,
        title = NavigationMenuRoute.Complaint.title,
    )

    data object ComplaintsCategoryList : ComplaintsRoute(
        route = "ComplaintsList",
        title = TranslationsPrefService.forms.complaintCategory
    )

    data object ReplyMethodsList : ComplaintsRoute(
        route = "ReplyMethodsList",
        title = TranslationsPrefService.forms.complaintFormReply
    )

    data object ComplaintsHistoryList : ComplaintsRoute(
        route = "ComplaintsHistoryList",
        title = TranslationsPrefService.forms.complaintTitleHistory
    )

    /**
     * Shares its title with ComplaintsHistoryList, so only the route string tells the two screens
     * apart.
     */
    data object ComplaintsHistoryItemDetails : ComplaintsRoute(
        route = "ComplaintsHistoryItemDetails",
        title = TranslationsPrefService.forms.complaintTitleHistory
    )
}
