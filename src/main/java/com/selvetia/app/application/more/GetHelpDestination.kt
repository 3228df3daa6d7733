/*
 * Hosts the self-assessment screen as a navigation destination and reads neither the animation
 * scope nor the back-stack entry, because the screen takes no route arguments. Back goes through
 * MoreActivity with this destination's NavHostController, and the get-help button calls
 * openGetHelpPage on the activity's navigationViewModel.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import selfassessment.screen.SelfAssessmentScreen

class GetHelpDestination(private val activity: MoreActivity, private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        renderGetHelp(scope, backStackEntry)
    }

    @Composable
    fun renderGetHelp(
        @Suppress("unused") scope: AnimatedContentScope,
        @Suppress("unused") backStackEntry: NavBackStackEntry
    ) {
        val viewModel = activity.navigationViewModel

        SelfAssessmentScreen(
            onBackClick = { activity.navigateBack(navController) },
            onGetHelpClick = viewModel::openGetHelpPage
        )
    }
}
