/*
 * Writes each incoming PagingData into uiStateHolder, so the holder holds the most recent
 * emission. This collector does not merge or buffer anything.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import androidx.paging.PagingData
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector: forwards each page of games into the UI state holder.
 */
internal class StateCollector(
    private val model: CULobbyStandardViewModel,
) : FlowCollector<PagingData<BaseGameEntity>> {
    override suspend fun emit(value: PagingData<BaseGameEntity>) = onStateReceived(value)
    private suspend fun onStateReceived(state: PagingData<BaseGameEntity>) {
        // Each assignment replaces the previously held PagingData.
        model.uiStateHolder.value = state
    }
}
