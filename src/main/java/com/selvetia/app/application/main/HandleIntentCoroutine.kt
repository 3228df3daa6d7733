/*
 * When invoked, passes the activity's current intent to AppFlyer.subscribeAppsFlayerDeepLink.
 */
package com.selvetia.app.application.main

import com.selvetia.data.appflyer.AppFlyer

class HandleIntentCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        AppFlyer.subscribeAppsFlayerDeepLink(activity.intent)
    }
}
