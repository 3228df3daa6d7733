/*
 * Navigates to the route from the activity's getSelectedRouteFor using the given menu list, then
 * sets the selected route to null.
 */
package com.selvetia.app.application.casino

import com.selvetia.casino.routing.NavigationMenuRoute

internal class ListUpdateHandler(
    private val activity: CasinoActivity,
    private val list: List<NavigationMenuRoute>,
) {

    fun handle() {
        activity.navigateToRoute(route = activity.getSelectedRouteFor(), list = list)
        activity.setSelectedRoute(null)
    }
}
