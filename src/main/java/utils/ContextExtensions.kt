package utils

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** The first ViewModelStoreOwner found while unwrapping this context, e.g. the activity. */
fun Context.findViewModelStoreOwner(): ViewModelStoreOwner? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is ViewModelStoreOwner) return context
        context = context.baseContext
    }
    return null
}

/**
 * Navigates to [route] unless it is null or not part of this graph, so a stale or unknown route
 * does not crash the screen.
 */
fun NavController.navigateSafe(route: String?, navOptions: NavOptions? = null) {
    if (route == null) return
    try {
        navigate(route, navOptions)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

/**
 * Navigates to the destination whose route is [route], handing it [args] as its arguments; an
 * unknown route is ignored.
 */
fun NavController.navigateToRoute(route: String, args: Bundle? = null) {
    val destination = graph.findNode(route) ?: return
    navigate(destination.id, args)
}
