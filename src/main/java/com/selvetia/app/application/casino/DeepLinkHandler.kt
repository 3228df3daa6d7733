/*
 * Reads the pending deep link from Compose state each time handle runs and forwards any non-null
 * link, with the nav controller, to the activity.
 */
package com.selvetia.app.application.casino

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.appsflyer.deeplink.DeepLink

internal class DeepLinkHandler(
    private val pendingDeepLink: State<DeepLink?>,
    private val activity: CasinoActivity,
    private val controller: NavHostController,
) {

    fun handle() {
        val deepLink = pendingDeepLink.value
        if (deepLink != null) {
            activity.handleDeepLink(deepLink, controller)
        }
    }
}
