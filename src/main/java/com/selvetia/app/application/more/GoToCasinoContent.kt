/*
 * Opens the localized casino link in an external viewer and then finishes the activity, so this
 * destination draws no UI of its own.
 */
package com.selvetia.app.application.more

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selvetia.melbetgh.R
import app.util4.finishSafely

internal class GoToCasinoContent(
    private val activity: MoreActivity
) {
    @Composable
    fun AnimatedContentScope.renderContent(
        backStackEntry: NavBackStackEntry
    ) {
        val url = activity.localizedUrlOf(
            activity.getString(R.string.go_to_casino)
        )
        (Intent(Intent.ACTION_VIEW)).apply {
            data = Uri.parse(url)
            activity.startActivity(this)
        }
        // If no installed app can handle the view intent, startActivity throws and this finish is
        // not reached.
        activity.finishSafely()
    }
}
