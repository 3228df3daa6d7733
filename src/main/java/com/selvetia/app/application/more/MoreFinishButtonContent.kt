package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.util4.finishSafely
import zalnetra.ZalneTraMainScreen

/**
 * KYC destination; closing it finishes the activity.
 */
internal fun MoreFinishButtonContent(
    activity: MoreActivity
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ZalneTraMainScreen(
        onNavigateBack = {
            activity.finishSafely()
        }
    )
}
