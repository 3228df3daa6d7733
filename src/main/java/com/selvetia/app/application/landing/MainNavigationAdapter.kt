/*
 * Wraps LandingActivity as a plain (MainNavRoute) -> Unit function, so callers that expect a
 * lambda reach onMainNavigationClick.
 */
package com.selvetia.app.application.landing

import com.selvetia.casino.routing.MainNavRoute

internal class MainNavigationAdapter(
    private val activity: LandingActivity,
) : (MainNavRoute) -> Unit {

    override fun invoke(route: MainNavRoute) {
        activity.onMainNavigationClick(route)
    }
}
