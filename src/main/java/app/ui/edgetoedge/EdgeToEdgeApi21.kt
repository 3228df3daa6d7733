/*
 * Makes a window draw edge to edge behind the system bars, taking bar colors, contrast and icon
 * appearance from the given stylings and dark-content flags.
 */
package app.ui.edgetoedge

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

open class EdgeToEdgeApi21 : EdgeToEdgeBase() {

    override fun applyEdgeToEdge(
        statusBarStyle: SystemBarStyling,
        navigationBarStyle: SystemBarStyling,
        window: Window,
        view: View,
        statusBarDarkContentEnabled: Boolean,
        navigationBarDarkContentEnabled: Boolean
    ) {
        // Lets content lay out behind the system bar areas.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getColor(statusBarDarkContentEnabled)
        window.navigationBarColor = navigationBarStyle.getColor(navigationBarDarkContentEnabled)
        window.isStatusBarContrastEnforced = false
        // Navigation bar contrast is enforced only when the scrim color is transparent.
        window.isNavigationBarContrastEnforced = navigationBarStyle.getScrimColor() == Color.TRANSPARENT
        val insetsController = WindowInsetsControllerCompat(window, view)
        // A true dark-content flag turns off the light appearance for that bar.
        insetsController.isAppearanceLightStatusBars = !statusBarDarkContentEnabled
        insetsController.isAppearanceLightNavigationBars = !navigationBarDarkContentEnabled
    }
}
