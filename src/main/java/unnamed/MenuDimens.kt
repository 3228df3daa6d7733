package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The minimum height of a menu or list row. */
val menuItemMinHeight: Dp = 48.dp
val listItemMinHeight: Dp = 48.dp

/** The menu rows' heights, for the callers that read them as functions. */
object MenuDimens {
    fun minItemHeight(): Dp = menuItemMinHeight

    fun itemHeight(): Dp = 56.dp
}
