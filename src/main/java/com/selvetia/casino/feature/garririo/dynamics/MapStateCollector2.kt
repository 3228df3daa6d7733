/*
 * Collector used by LimitsFetcher. The view model's filterActiveLimits filters each emitted map,
 * and the result replaces depositLimits in the state. Unlike LimitsCollector, it takes no type and
 * its map is non-null.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.FlowCollector

class MapStateCollector2(
    private val model: CDGarriRioViewModel,
) : FlowCollector<Map<RGLimitTimeType, RGLimitsEntity>> {

    override suspend fun emit(value: Map<RGLimitTimeType, RGLimitsEntity>) {
        onMapEmitted(value)
    }

    private suspend fun onMapEmitted(
        map: Map<RGLimitTimeType, RGLimitsEntity>,
    ) {
        model.updateState(depositLimits = model.filterActiveLimits(map))
    }
}
