/*
 * Fragment helpers that collect flows only while the fragment is at least STARTED or RESUMED,
 * launched in the view lifecycle scope so collection ends with the view, plus guarded Navigation
 * calls. flowWithLifecycle follows the fragment's own lifecycle, while cancellation follows the
 * view's.
 */
package app.extensions2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

fun <T> Fragment.collectWhenStarted(
    flow: Flow<T>,
    block: suspend (T) -> Unit
) {
    viewLifecycleScope().launch {
        flow
            .flowWithLifecycle(lifecycle)
            .collect { result -> block(result) }
    }
}

/**
 * Runs only while RESUMED; mapLatest cancels an unfinished block when a newer value arrives.
 */
fun <T> Fragment.collectWhenResumed(
    flow: Flow<T>,
    block: suspend (T) -> Unit
): Job =
    flow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .mapLatest(block)
        .launchIn(viewLifecycleScope())

fun <T> Fragment.collectLatestInFragment(
    flow: Flow<T>,
    block: suspend (T) -> Unit
): Job =
    flow.flowWithLifecycle(lifecycle)
        .mapLatest(block)
        .launchIn(viewLifecycleScope())

/**
 * viewLifecycleOwner throws when the fragment has no view, such as before onCreateView or after
 * onDestroyView.
 */
fun Fragment.viewLifecycleScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

/**
 * Navigates only when the current destination defines the directions' action; a missing action or
 * any navigation exception is printed and reported as false, so repeated taps or stale
 * destinations do not crash.
 */
fun Fragment.navigateSafely(directions: NavDirections): Boolean {
    try {
        findNavController().let { nav ->
            if (nav.currentDestination?.getAction(directions.actionId) != null) {
                nav.navigate(directions)
            } else {
                throw Exception(
                    "ERROR NAVIGATION",
                    Throwable("error when trying to navigate from ${this::class.java.simpleName} to ${directions::class.java.simpleName}")
                )
            }
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        return false
    }
    return true
}
