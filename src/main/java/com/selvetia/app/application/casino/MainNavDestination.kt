/*
 * Renders the profile main screen and routes its callbacks into the activity. Navigation actions
 * go to the activity's navigate without an explicit controller, menu clicks go to onMenuClick with
 * false, and back goes to the main view model's navigateBack.
 */
package com.selvetia.app.application.casino

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selvetia.app.application.profile.ProfileMainScreen

/**
 * Profile main destination of the casino nav graph.
 */
internal class MainNavDestination(
    private val activity: CasinoActivity,
) {

    @Composable
    fun Content(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
        val mainVM = activity.mainViewModel
        ProfileMainScreen(
            onNavigate = { activity.navigate(action = it) },
            onMenuClick = { activity.onMenuClick(it, false) },
            onNavigateBack = mainVM::navigateBack,
        )
    }
}
