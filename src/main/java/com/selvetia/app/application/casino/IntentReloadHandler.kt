/*
 * Hands the activity's current intent back to its notification-intent handling.
 */
package com.selvetia.app.application.casino

internal class IntentReloadHandler(
    private val activity: CasinoActivity,
) {

    fun handle() {
        activity.handleNotificationIntent(intent = activity.intent)
    }
}
