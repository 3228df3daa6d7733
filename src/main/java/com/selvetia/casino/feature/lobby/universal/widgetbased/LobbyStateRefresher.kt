package com.selvetia.casino.feature.lobby.universal.widgetbased

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the game groups of the lobby that the view model shows.
 */
class LobbyStateRefresher(private val model: CULobbyWidgetBasedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        model.getGameGroups.getCountById(model.lobbyId)
    }
}
