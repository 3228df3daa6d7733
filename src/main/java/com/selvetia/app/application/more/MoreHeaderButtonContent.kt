package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.selritia.SelriTiaScreen

/**
 * Book-a-call destination; going back returns to the more section.
 */
internal fun MoreHeaderButtonContent(
    activity: MoreActivity,
    controller: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SelriTiaScreen(
        onBack = {
            activity.openMoreSection(controller)
        }
    )
}
