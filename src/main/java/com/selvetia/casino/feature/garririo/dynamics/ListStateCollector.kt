/*
 * Collector for the timeouts fetch: each emitted entity's period and reason lists are written with
 * showLoading false in one updateState call, so the loader ends as data arrives.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector
import app.timeout.TimeOutPeriodsEntity as TimeoutPeriods

internal class ListStateCollector(
    private val model: CDGarriRioViewModel,
) : FlowCollector<TimeoutPeriods> {
    override suspend fun emit(value: TimeoutPeriods) {
        collectLists(value)
    }

    private fun collectLists(periods: TimeoutPeriods) {
        model.updateState(
            timeoutItemPeriods = periods.timeoutItemPeriods,
            timeoutItemReasons = periods.timeoutReasons,
            showLoading = false,
        )
    }
}
