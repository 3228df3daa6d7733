package view.tree

import android.view.View
import android.view.ViewGroup

/**
 * Enabled state of a view together with everything inside it.
 */
object ViewStateUtils {

    /** Sets [enabled] on [view] and, for a group, on each of its descendants. */
    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setViewEnabled(view.getChildAt(i), enabled)
        }
    }
}
