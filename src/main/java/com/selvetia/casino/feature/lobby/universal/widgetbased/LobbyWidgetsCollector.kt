package com.selvetia.casino.feature.lobby.universal.widgetbased

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetStructureResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Loads the lobby's widget structure and suspends until collection of the loaded flow
 * finishes.
 */
class LobbyWidgetsCollector(private val model: CULobbyWidgetBasedViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        // Attaches an empty collector action to the loaded flow before error handling.
        val transformed = (model.lobbyWidgetsUseCase.load(model.lobbyId) as Flow<Any?>).onStart(EmptyFlowTransform())
        // ApiErrorHandler only shows the message; no fallback list reaches the collector.
        val errorHandled = transformed.catchNetworkError(
            ApiErrorHandler(model)
        )
        // The lobby's structure becomes one placeholder a widget, whose content the collector loads.
        errorHandled.map { structure ->
            (structure as List<*>).filterIsInstance<CUWidgetStructureResponse>().mapNotNull(model::placeholder)
        }.collect(WidgetListCollector(model))
    }
}
