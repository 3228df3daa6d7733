package effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/** Runs [onResume] each time the composition's lifecycle owner is resumed. */
@Composable
fun OnResumeEffect(onResume: () -> Unit) = LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = onResume)

/** Runs [onPause] each time the composition's lifecycle owner is paused. */
@Composable
fun OnPauseEffect(onPause: () -> Unit) = LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = onPause)
