package com.selvetia.app.application.casino

internal class ListUpdateHandler(
    private val activity: CasinoActivity,
    private val list: List<*>,
) {

    fun handle() {
        activity.navigateToRoute(route = activity.selectedRoute, list = list)
        // Cleared after use so the stored route is applied only once.
        activity.selectedRoute = null
    }
}
