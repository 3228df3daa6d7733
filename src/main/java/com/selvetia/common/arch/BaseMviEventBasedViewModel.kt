/*
 * Adds a navigation event stream to the base MVI view model. Subclasses emit NavigateTo or Back,
 * and a screen that collects events carries out the move.
 */
package com.selvetia.common.arch

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import state.UiState

/**
 * Base MVI ViewModel for strictly event-based navigation.
 */
abstract class BaseMviEventBasedViewModel<S : UiState> : BaseMviViewModel<S>() {
    /**
     * With no replay and no buffer, emit suspends until the current collectors take the event, and
     * an event sent while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<NavigationEvent>()
    val events: SharedFlow<NavigationEvent> = mutableEvents.asSharedFlow()

    protected suspend fun navigate(
        route: String,
        navOptions: NavOptionsBuilder.() -> Unit = {},
        args: Bundle? = null,
    ) {
        mutableEvents.emit(NavigationEvent.NavigateTo(route, navOptions = navOptions, args = args))
    }

    /**
     * Launches in viewModelScope so non-suspending UI code can call it, unlike navigate.
     */
    fun navigateBack() {
        viewModelScope.launch {
            mutableEvents.emit(NavigationEvent.Back)
        }
    }
}
