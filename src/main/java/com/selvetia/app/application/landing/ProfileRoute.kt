/*
 * Draws the profile screen as a navigation destination and routes its callbacks. Navigation
 * actions and menu picks go to the activity, and logout pops this controller's back stack.
 */
package com.selvetia.app.application.landing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.app.application.profile.ProfileMainScreen
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData

/**
 * Profile tab route — renders [ProfileMainScreen].
 */
internal class ProfileRoute(
    private val activity: LandingActivity,
    private val controller: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Actions go to onActionEvent without a navController argument, whereas HomeRoute passes
        // its controller for the same call.
        ProfileMainScreen(
            onNavigate = { action: NavigateAction ->
                activity.onActionEvent(action)
            },
            onMenuClick = { menu: MenuData -> activity.onMenuClick(menu) },
            onLogout = { controller.popBackStack() },
        )
    }
}
