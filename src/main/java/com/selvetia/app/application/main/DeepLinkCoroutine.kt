/*
 * When the deep link is non-null, passes it to the activity's handleDeepLink with the navigation
 * controller of its content view, then calls AppFlyer.clearData; a null link does nothing.
 */
package com.selvetia.app.application.main

import androidx.navigation.NavHostController
import androidx.navigation.findNavController
import com.appsflyer.deeplink.DeepLink
import com.selvetia.data.appflyer.AppFlyer

class DeepLinkCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke(deepLink: DeepLink?) {
        deepLink?.let {
            // The hard cast throws if the controller found is not a NavHostController.
            activity.handleDeepLink(
                deepLink = deepLink,
                controller = activity.contentHolder.findNavController() as NavHostController
            )
            AppFlyer.clearData()
        }
    }
}
