package home

import android.content.Context
import app.navigation5.ActivityRouter

/**
 * The app's home: the configured start page, which ActivityRouter opens.
 */
object HomeActivity {
    @JvmStatic
    fun start(context: Context) = ActivityRouter.navigateToStartPage(context)
}
