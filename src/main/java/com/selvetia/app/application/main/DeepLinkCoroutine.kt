package com.selvetia.app.application.main

import androidx.navigation.findNavController
import com.appsflyer.deeplink.DeepLink
import com.selvetia.data.appflyer.AppFlyer

class DeepLinkCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke(deepLink: DeepLink?) {
        deepLink?.let {
            handleDeepLink(
                activity = activity,
                deepLink = deepLink,
                navController = activity.getBinding().contentHolder.findNavController()
            )
            // Stored link data is cleared only after handling, so a null link leaves it untouched.
            AppFlyer.clearData()
        }
    }
}
