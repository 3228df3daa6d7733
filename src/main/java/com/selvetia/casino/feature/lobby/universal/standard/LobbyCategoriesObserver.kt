/*
 * Streams lobby filter events for the view model's lobby type into EventCollector.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

internal class LobbyCategoriesObserver(private val model: CULobbyStandardViewModel) {
    /**
     * Loading is set true before the first event; the call suspends until the flow completes.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        model.lobbySource.observeLobby(model.lobbyType)
            .onStart { model.updateState(isLoading = true) }
            .collect(EventCollector(model))
}
