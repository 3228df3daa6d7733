package app.format

import android.content.res.Resources

/** The device screen's size, as the system configuration gives it. */
object ScreenSize {
    val screenHeightDp: Int get() = Resources.getSystem().configuration.screenHeightDp
}
