package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import complaints.ui.ComplaintsScreen

/**
 * Complaints destination; going back returns to the more section.
 */
internal fun MoreBackButtonContent(
    activity: MoreActivity,
    controller: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ComplaintsScreen(
        onBackClick = {
            activity.openMoreSection(controller)
        }
    )
}
