package ordering

import android.content.Context
import android.content.res.Configuration

/**
 * The position of a lobby widget for the current screen orientation: [landscapeOrder] in
 * landscape, [portraitOrder] otherwise.
 */
fun resolveLayoutOrder(context: Context, portraitOrder: Int, landscapeOrder: Int): Int =
    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        landscapeOrder
    } else {
        portraitOrder
    }
