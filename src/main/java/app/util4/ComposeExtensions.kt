/*
 * Compose helpers that bring Android lifecycle and view callbacks into composition.
 * Lifecycle.observeAsState turns lifecycle events into Compose state. OnDestroy, OnResume and
 * OnStop read that state and run their block when the latest event matches. keyboardState
 * registers a pre-draw listener that records IME visibility. Both it and observeAsState return
 * small DisposableEffectResult classes that unregister their listener when the effect leaves
 * composition. The remaining helpers build a ComposeView from a Context and add a click modifier
 * with no visual indication.
 */
package app.util4

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> ObserveAsEvents(
    flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: suspend (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection restarts when the lifecycle, key1 or key2 changes; flow and onEvent are not keys,
    // so passing a new flow alone does not restart it.
    LaunchedEffect(lifecycleOwner.lifecycle, key1, key2) {
        // Events are collected only while the lifecycle is at least STARTED; collection is
        // cancelled on stop and begins again on the next start.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Main.immediate runs onEvent without another dispatch when the code is already on the
            // main thread.
            withContext(Dispatchers.Main.immediate) {
                flow.collect(onEvent)
            }
        }
    }
}

@Composable
fun OnDestroy(block: () -> Unit) {
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.observeAsState()

    // Keyed on the event, so the effect reruns for each new distinct event; the initial ON_ANY
    // value matches none of these checks.
    LaunchedEffect(lifecycleState.value) {
        if (lifecycleState.value == Lifecycle.Event.ON_DESTROY) block()
    }
}

@Composable
fun OnResume(block: () -> Unit) {
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.observeAsState()

    LaunchedEffect(lifecycleState.value) {
        if (lifecycleState.value == Lifecycle.Event.ON_RESUME) block()
    }
}

@Composable
fun OnStop(block: () -> Unit) {
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.observeAsState()

    LaunchedEffect(lifecycleState.value) {
        if (lifecycleState.value == Lifecycle.Event.ON_STOP) block()
    }
}

fun Context.createComposeView(
    attrs: AttributeSet? = null, defStyleAttr: Int = 0, content: @Composable () -> Unit = {}
): ComposeView {
    return ComposeView(this, attrs, defStyleAttr).apply { setContent(content) }
}

@Composable
fun keyboardState(): State<Boolean> {
    val view = LocalView.current
    val isKeyboardOpen = remember { mutableStateOf(false) }

    // The listener is registered again when the window info changes, and the returned effect
    // removes the old one.
    DisposableEffect(LocalWindowInfo.current) {
        // Re-check IME visibility before every draw pass
        val onGlobalListener = ViewTreeObserver.OnPreDrawListener {
            isKeyboardOpen.value =
                ViewCompat.getRootWindowInsets(view)
                    ?.isVisible(WindowInsetsCompat.Type.ime()) == true
            // Returning true lets the draw pass go ahead.
            true
        }

        view.viewTreeObserver.addOnPreDrawListener(onGlobalListener)

        PreDrawListenerEffect(view, onGlobalListener)
    }


    return rememberUpdatedState(isKeyboardOpen.value)
}


@Composable
fun Modifier.noHighlightClick(
    enabled: Boolean = true, onClick: () -> Unit
): Modifier {
    return this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}


@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
    // ON_ANY stands for the state before any real event has arrived.
    val lifecycleState = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

    DisposableEffect(this) {
        val lifecycleObserver = LifecycleEventObserver { _, event -> lifecycleState.value = event }
        addObserver(lifecycleObserver)

        LifecycleObserverEffect(this@observeAsState, lifecycleObserver)
    }

    return lifecycleState
}
