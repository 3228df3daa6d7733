/*
 * Stores each emitted map of limits, keyed by time type, as the state's loss limits.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType

/** On success: emit the limits map to state. */
internal class LimitsMapCollector(
    private val viewModel: CDGarriRioViewModel,
) : FlowCollector<Map<RGLimitTimeType, RGLimitsEntity>> {
    /**
     * Only the result of filterActiveLimits reaches state, not the raw map.
     */
    override suspend fun emit(value: Map<RGLimitTimeType, RGLimitsEntity>) =
        viewModel.updateState(lossLimits = viewModel.filterActiveLimits(value))
}
