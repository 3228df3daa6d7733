package com.selvetia.app.application.landing

// Passes the activity's current intent to its intent handler.
internal fun intentHandlingCoroutine(activity: LandingActivity) {
    // Reads activity.intent at call time, after any extras already removed from it.
    activity.handleNotificationIntent(activity.intent)
}
