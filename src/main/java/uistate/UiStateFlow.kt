package uistate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Shares the flow in [scope], from its first collector on, as a state that starts loading and then
 * holds each value as success.
 */
fun <T> Flow<T>.stateIn(scope: CoroutineScope): StateFlow<UiState<T>> =
    map<T, UiState<T>> { UiState.Success(it) }.stateIn(scope, SharingStarted.Lazily, UiState.Loading)
