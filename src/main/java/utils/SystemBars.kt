package utils

import android.app.Activity
import app.theme.ThemeWrapper
import app.util4.setStatusBarColor

/** Paints the status and navigation bars, with system bar icons that match the theme. */
fun setSystemBarColors(activity: Activity?, statusBarColor: Int, navigationBarColor: Int) {
    activity.setStatusBarColor(statusBarColor, ThemeWrapper.isDarkMode)
    activity?.window?.navigationBarColor = navigationBarColor
}
