package com.selvetia.casino.feature.lobby.universal.widgetbased

import kotlinx.coroutines.CoroutineScope

/**
 * Uses the filter selected when invoked, not when this was constructed.
 */
class LobbyStateRefresher(private val model: CULobbyWidgetBasedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        model.lobbyCountSource.refresh(model.selectedFilter.selection.id)
    }
}
