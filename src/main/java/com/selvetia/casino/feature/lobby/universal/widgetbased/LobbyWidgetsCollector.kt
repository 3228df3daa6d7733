package com.selvetia.casino.feature.lobby.universal.widgetbased

import ag0.i_2
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the selected filter at invocation time and suspends until collection of the loaded flow
 * finishes.
 */
class LobbyWidgetsCollector(private val model: CULobbyWidgetBasedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Attaches an empty collector action to the loaded flow before error handling.
        val transformed = i_2.T(model.payoutLoader.load(model.selectedFilter.selection.id), EmptyFlowTransform())
        // ApiErrorHandler only shows the message; no fallback list reaches the collector.
        val errorHandled = transformed.catchNetworkError(
            ApiErrorHandler(model)
        )
        errorHandled.collect(WidgetListCollector(model))
    }
}
