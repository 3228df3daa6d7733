/*
 * Supplies the landing content as a composable function value that hosts the bottom navigation
 * graph at the default landing route, using the given NavHostController.
 */
package com.selvetia.app.application.landing

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selvetia.casino.routing.landingDefault

class DefaultLandingContent(
    private val activity: LandingActivity,
    private val controller: NavHostController,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.BottomNavHost(
            route = landingDefault.route,
            controller = controller,
        )
    }
}
