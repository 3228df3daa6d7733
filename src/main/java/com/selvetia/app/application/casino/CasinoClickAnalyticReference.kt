/*
 * Wraps the activity's casinoClickAnalyticEvent as a (MenuData) -> Unit value, so it can be passed
 * as the main screen's analyticEvent callback.
 */
package com.selvetia.app.application.casino

import com.selvetia.casino.routing.MenuData

/**
 * Delegates to [CasinoActivity.casinoClickAnalyticEvent].
 */
internal class CasinoClickAnalyticReference(
    private val activity: CasinoActivity,
) : (MenuData) -> Unit {
    override fun invoke(menu: MenuData) {
        activity.casinoClickAnalyticEvent(menu)
    }
}
