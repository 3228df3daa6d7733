package com.selvetia.app.application.casino

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import animation.TransitionScope
import com.selvetia.app.application.profile.ProfileMainScreen

/**
 * Profile main destination, usable as the same four-argument function type as the lobby
 * destination.
 */
internal class MainNavDestination(
    private val activity: CasinoActivity,
) : (TransitionScope, NavBackStackEntry, Composer, Int) -> Unit {

    fun composeMain(
        animatedContentScope: TransitionScope,
        navEntry: NavBackStackEntry,
        composer: Composer,
        stackFrameIndex: Int,
    ) {
        val mainVM = activity.mainViewModel
        // Unlike the lobby destination, no navHostController is passed here, and back is handed to
        // the main view model instead of popping the back stack.
        ProfileMainScreen(
            onNavigateAction = { activity.navigate(action = it) },
            onNavMenuItemSelected = { activity.onMenuClick(it, false) },
            onNavigateBack = mainVM::navigateBack,
        )
    }

    override fun invoke(
        animatedContentScope: TransitionScope,
        navEntry: NavBackStackEntry,
        composer: Composer,
        stackFrameIndex: Int,
    ) {
        composeMain(animatedContentScope, navEntry, composer, stackFrameIndex)
    }
}
