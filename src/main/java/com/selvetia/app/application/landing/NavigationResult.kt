package com.selvetia.app.application.landing

import androidx.navigation.NavHostController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * What the landing view model asks the landing's nav host to do with its back stack.
 */
sealed interface NavigationResult {

    data object Idle : NavigationResult

    /** Pops back to [route]. */
    data class BackStackPopUpTo(
        val route: String,
        val inclusive: Boolean = false,
        val saveState: Boolean = false,
    ) : NavigationResult

    /** Pops back to [route], keeping the popped entries' state so that they can be restored. */
    data class BackStackSaveState(
        val route: String,
        val inclusive: Boolean = false,
        val saveState: Boolean = true,
    ) : NavigationResult

    /** Opens [route] right above the start screen; a route of [singleTopRoutes] is not stacked twice. */
    data class AsSingleStack(
        val route: String,
        val singleTopRoutes: List<String> = emptyList(),
    ) : NavigationResult
}

/**
 * Opens [route] with only the start screen below it, as a tab of a bottom bar does; the screens
 * left are kept to come back to.
 */
internal fun NavHostController.navigateAsSingleStack(route: String, singleTopRoutes: List<String>) {
    navigate(route) {
        popUpTo(graph.findStartDestination().id) { saveState = true }
        launchSingleTop = route in singleTopRoutes
        restoreState = true
    }
}
