/*
 * Resolves theme color attributes to color ints.
 */
package app.launcher

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

object ActivityLauncher {

    /** Resolves a color attribute of the context's theme; throws when the theme lacks it. */
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes colorAttr: Int): Int {
        val value = TypedValue()
        // With resolveRefs true, references are followed; false means the theme lacks the
        // attribute.
        if (!context.theme.resolveAttribute(colorAttr, value, true)) {
            throw Resources.NotFoundException("color attribute 0x" + Integer.toHexString(colorAttr))
        }
        // A resource-backed value is loaded via ContextCompat; an inline color such as #FF0000 has
        // resourceId 0 and data 0xFFFF0000.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
