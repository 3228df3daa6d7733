package com.selvetia.common.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvi.Action
import mvi.ViewState

abstract class MviViewModel<A : Action, E, S : ViewState>: ViewModel() {

    // ── State ──────────────────────────────────────────────────
    private val lazyState = lazy { createState() }
    /**
     * Lazy for the same reason as in BaseMviViewModel: initialState is a subclass property.
     */
    private fun createState() = MutableStateFlow(initialState)
    private val mutableState: MutableStateFlow<S> get() = lazyState.value
    val state: StateFlow<S> get() = mutableState.asStateFlow()

    // ── Events (one-time side effects) ────────────────────────
    private val eventChannel = Channel<E>(Channel.BUFFERED)
    /**
     * Each event goes to exactly one collector. Events sent while none collects wait in the
     * buffer.
     */
    val events: Flow<E> = eventChannel.receiveAsFlow()

    // ── Dispatch entry point ───────────────────────────────────
    /** Sends an action to [handleAction] in the view model scope. */
    fun dispatch(action: A) {
        // Each action runs in its own coroutine, so suspending handlers may overlap and finish out
        // of order.
        viewModelScope.launch { handleAction(action) }
    }

    // ── Subclass contract ──────────────────────────────────────
    /** Process an action and optionally update state or emit an event. */
    protected abstract suspend fun handleAction(action: A)

    /** Initial state for this screen. */
    protected abstract val initialState: S

    // ── Helpers for subclasses ─────────────────────────────────
    protected fun sendEvent(builder: () -> E) {
        // builder runs inside the launched coroutine, not at the call.
        viewModelScope.launch {
            eventChannel.send(builder())
        }
    }

    /**
     * update may rerun reducer if state changes concurrently, so reducer should have no side
     * effects.
     */
    protected fun reduceState(reducer: S.() -> S) {
        mutableState.update { it.reducer() }
    }
}
