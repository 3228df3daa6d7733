/*
 * Holds the resource ids of the shared icons. @JvmField makes each one a static field that Java
 * reads directly, without a getter.
 */
package resources

import com.selvetia.melbetgh.R

/**
 * Drawable ids of the shared icons.
 */
object DrawableIds {
    @JvmField val ic_arrow_right = R.drawable.ic_arrow_right
    @JvmField val ic_arrow_down = R.drawable.ic_arrow_down
    @JvmField val ic_input_calendar = R.drawable.ic_input_calendar
    @JvmField val ic_check = R.drawable.ic_check
    @JvmField val ic_close = R.drawable.ic_close
    @JvmField val ic_exclusion_info = R.drawable.ic_exclusion_info
    @JvmField val ic_thunder = R.drawable.ic_thunder
}
