/*
 * Adds null-tolerant helpers around the AndroidX NavController: finding it from a view, navigating
 * only when the target differs, and passing or clearing results through the current back stack
 * entry's SavedStateHandle. Most helpers catch and print exceptions, so a failed navigation is
 * skipped rather than thrown.
 */
@file:JvmName("NavControllerExtKt")

package app.util4

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator

fun View.findNavController(): NavController? {
    // A view with no NavController makes findNavController throw IllegalStateException, which
    // becomes null.
    return try {
        Navigation.findNavController(this)
    } catch (e: IllegalStateException) {
        null
    }
}

fun NavController?.navigateIfDifferent(
    route: String?,
    options: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    if (this == null || route.isNullOrEmpty()) {
        return
    }

    try {
        val currentRoute = currentDestination?.route
        // A null current destination also skips navigation, as does matching the current route.
        if (currentRoute != null && currentRoute != route) {
            navigate(route, options, navigatorExtras)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun NavController.popBackStackWithResult(key: String): Boolean {
    clearResult(key)
    return popBackStack()
}

fun NavController.navigateToRoute(
    route: String,
    args: Bundle? = null,
    options: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // An unknown route or already being on that destination does nothing.
    val destId = graph.findNode(route)?.id
    if (destId != null && currentDestination?.id != destId) {
        try {
            navigate(destId, args, options, navigatorExtras)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

// Destinations read the bundle from their back stack entry's arguments.
fun NavController.navigateWithBundle(route: String, bundle: Bundle) =
    navigateToRoute(route, bundle)

fun NavController.clearResult(key: String) {
    runCatching {
        setResult(key, null)
        currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
    }.onFailure {
        it.printStackTrace()
    }
}

fun NavController.setResult(key: String, value: Any?) {
    currentBackStackEntry?.savedStateHandle?.set(key, value)
}

// Sets the graph only when none has been set yet.
fun NavController.navigateToId(
    actionId: Int,
    args: Bundle? = null
) {
    try {
        // Reading graph throws only before one is set, which is the only path to setGraph.
        graph
    } catch (e: IllegalStateException) {
        setGraph(actionId, args)
    }
}
