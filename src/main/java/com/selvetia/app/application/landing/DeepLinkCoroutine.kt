package com.selvetia.app.application.landing

import androidx.navigation.NavHostController
import com.appsflyer.deeplink.DeepLink
import com.selvetia.data.appflyer.AppFlyer

// Hands the deep link to LandingActivity, then clears the cached AppsFlyer data.
internal fun deepLinkCoroutine(
    deepLink: DeepLink?,
    activity: LandingActivity,
    navController: NavHostController,
) {
    deepLink?.let {
        activity.handleDeepLink(it, navController)
        // Cleared only after handling; a null link leaves the cached data in place.
        AppFlyer.clearData()
    }
}
