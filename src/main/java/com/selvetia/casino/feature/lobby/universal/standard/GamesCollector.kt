/*
 * Receives lists of game groups and sorts each list by order, ascending. It appends the sorted
 * groups to the model's gameGroups, then publishes the whole accumulated collection as UI data.
 * Sorting applies within each incoming list only.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import kotlinx.coroutines.flow.FlowCollector
import app.home.widgets.WidgetItem

/**
 * Collector: sorts wrappers by [WidgetItem.GameGroup.order], updates [gameGroups] and UI state.
 */
internal class GamesCollector(
    private val model: CULobbyStandardViewModel,
) : FlowCollector<List<WidgetItem.GameGroup>> {
    override suspend fun emit(value: List<WidgetItem.GameGroup>) = onGamesReceived(value)
    private suspend fun onGamesReceived(list: List<WidgetItem.GameGroup>) {
        val sorted = list.sortedWith(EntryComparator())
        // Nothing is cleared here, so groups from earlier emissions remain in gameGroups.
        sorted.forEach { model.gameGroups.add(it) }
        model.updateState(data = model.gameGroups)
    }
}
