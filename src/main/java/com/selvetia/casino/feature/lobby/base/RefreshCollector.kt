/*
 * Collector for Unit ticks: every emitted value triggers the model's fetchFooterStatus.
 * DelayedRefreshLambda passes its ticks here.
 */
package com.selvetia.casino.feature.lobby.base

import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(
    private val model: CasinoLobbyViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        return onRefreshTick(value)
    }

    suspend fun onRefreshTick(unit: Unit): Unit {
        model.fetchFooterStatus()
    }
}
