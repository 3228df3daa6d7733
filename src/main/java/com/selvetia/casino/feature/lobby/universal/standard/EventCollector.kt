/*
 * Forwards each emitted filter settings value to the view model's applyFilters; the upstream flow
 * waits until that call returns.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import filter.FilterSettingsEntity2
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val model: CULobbyStandardViewModel) :
    FlowCollector<FilterSettingsEntity2> {
    private suspend fun collectEvent(event: FilterSettingsEntity2) = model.applyFilters(event)
    override suspend fun emit(value: FilterSettingsEntity2) = collectEvent(value)
}
