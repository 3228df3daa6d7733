/*
 * Holds a screen's state in a StateFlow seeded from the subclass's initialState and exposes it
 * read-only. It also gives subclasses helpers for periodic ticks and for calls that must not
 * throw.
 */
package com.selvetia.common.arch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import state.UiState

/**
 * Base MVI ViewModel holding a [UiState] exposed as [uiState].
 */
abstract class BaseMviViewModel<S : UiState> : ViewModel() {
    abstract val initialState: S

    /**
     * The state is lazy so initialState is read on first access, after the subclass constructor
     * has set it; reading it during base construction would see an uninitialized property.
     */
    private val lazyState = lazy { createState() }

    private fun createState(): MutableStateFlow<S> = MutableStateFlow(initialState)

    protected val mutableState: MutableStateFlow<S> get() = lazyState.value

    /**
     * Emits at once, then once after each periodMillis delay, until the collecting coroutine is
     * cancelled.
     */
    protected fun periodicTicks(periodMillis: Long): Flow<Unit> = flow {
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            delay(periodMillis)
        }
    }

    /**
     * Each call returns a new read-only view, and all of them are backed by the one mutable flow.
     */
    val uiState: StateFlow<S>
        get() = mutableState.asStateFlow()

    val currentState: S
        get() = uiState.value

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onReady() {}

    /**
     * Wraps [action] in a try-catch block, returning [fallback] on failure.
     */
    protected suspend fun <T> safeInvoke(
        fallback: T,
        action: suspend () -> T,
    ): T {
        // Only Exception subclasses turn into fallback, after the stack trace is printed; Errors
        // still propagate.
        return try {
            action()
        } catch (e: Exception) {
            e.printStackTrace()
            fallback
        }
    }
}
