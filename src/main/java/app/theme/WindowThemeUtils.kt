/*
 * Ties Android window chrome to the current theme. One helper paints the status and navigation
 * bars from ThemeWrapper's colours and sets their icon appearance. The other reports whether the
 * system is in night mode.
 */
package app.theme

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.applySystemBarColors() {
    val window = this.window ?: return
    val color = ThemeWrapper.sportColors.mainBase
    window.navigationBarColor = color
    window.statusBarColor = color
    window.navigationBarColor = color
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    // Light appearance means dark icons, so these follow ThemeWrapper.isLightMode.
    controller.isAppearanceLightStatusBars = ThemeWrapper.isLightMode
    controller.isAppearanceLightNavigationBars = ThemeWrapper.isLightMode
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false
}
fun isSystemInNightMode(context: Context?): Boolean {
    if (context == null) {
        return true // Without a context, assume night mode
    }

    // On API 30 and above, the application context's isNightModeActive is read. Older versions
    // mask uiMode instead: for example, 0x21 AND 0x30 gives 0x20, which is UI_MODE_NIGHT_YES, so
    // the result is true.
    val isNightModeOn: Boolean = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        val configuration = context.applicationContext.resources.configuration
        configuration.isNightModeActive
    } else {
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
    }

    return isNightModeOn
}
