/*
 * Wraps the activity's onMainNavigationClick as a (MainNavRoute) -> Unit value, used as the main
 * screen's onMainRoute callback.
 */
package com.selvetia.app.application.casino

import com.selvetia.casino.routing.MainNavRoute

/**
 * Delegates to [CasinoActivity.onMainNavigationClick].
 */
internal class MainNavigationClickReference(
    private val activity: CasinoActivity,
) : (MainNavRoute) -> Unit {
    override fun invoke(route: MainNavRoute) {
        activity.onMainNavigationClick(route)
    }
}
