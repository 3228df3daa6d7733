/*
 * Performs a navigation action on the activity, passing the supplied controller by name as
 * navController.
 */
package com.selvetia.app.application.landing

import androidx.navigation.NavHostController
import com.selvetia.casino.domain.enums.NavigateAction

// Forwards the navigation action to the activity's ActionListener implementation.
internal fun navigateActionCoroutine(
    navigationAction: NavigateAction?,
    activity: LandingActivity,
    navController: NavHostController,
) {
    // A null action is ignored, so no navigation happens at all.
    navigationAction?.let {
        activity.navigate(
            it,
            navController = navController,
        )
    }
}
