/*
 * Gives composables a Boolean that follows the lifecycle owner's resumed state by observing
 * lifecycle events while in composition.
 */
package states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * True while the current lifecycle owner is resumed: set by ON_RESUME and cleared by any other
 * event.
 */
@Composable
fun rememberOnResumeState(): MutableState<Boolean> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val isResumed = remember { mutableStateOf(false) }
    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            isResumed.value = event == Lifecycle.Event.ON_RESUME
        }
        // addObserver replays events up to the current state, so an owner that is already resumed
        // sets the flag at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops events from writing to this state after the composable
        // leaves.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return isResumed
}
