/*
 * Sends a profile request either through the Compose navigation graph with the given arguments or
 * as a fragment transaction, choosing by the shared bottom-bar visibility flag read at call time.
 */
package com.selvetia.app.application.landing

import android.os.Bundle
import androidx.navigation.NavHostController
import app.navbar2.BottomNavState
import app.util4.navigateToRoute
import com.selvetia.app.application.profile.ProfileFragment
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.melbetgh.R

// Navigates to the profile route when the bottom bar is visible,
// otherwise opens ProfileFragment on top of LandingActivity.
internal fun profileRouteCoroutine(
    navigationArgs: Bundle?,
    activity: LandingActivity,
    navController: NavHostController,
) {
    if (BottomNavState.bottomBarVisible) {
        navController.navigateToRoute(
            route = NavigationMenuRoute.Profile().route,
            args = navigationArgs,
        )
    } else {
        // This branch does not use navigationArgs; the new ProfileFragment is added into the
        // R.id.activity_landing container.
        FragmentNavigator.addFragmentWithAnimation(
            ProfileFragment(),
            activity.supportFragmentManager,
            R.id.activity_landing,
            true,
            2,
        )
    }
}
