/*
 * Opens the deposit route when flagged, then removes the "openDeposit" extra so the intent no
 * longer requests it.
 */
package com.selvetia.app.application.landing

import com.selvetia.casino.routing.NavigationMenuRoute

internal fun depositRouteCoroutine(
    openDeposit: Boolean,
    activity: LandingActivity,
) {
    if (openDeposit) {
        activity.navigate(NavigationMenuRoute.Deposit())
        activity.intent.removeExtra("openDeposit")
    }
}
