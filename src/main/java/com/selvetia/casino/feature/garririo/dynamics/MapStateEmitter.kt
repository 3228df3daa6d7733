package com.selvetia.casino.feature.garririo.dynamics

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.FlowCollector

/** On a saved bet limit: the limits as they now stand, marked as set. */
internal class MapStateEmitter(
    private val viewModel: CDGarriRioViewModel,
) : FlowCollector<Map<RGLimitTimeType, RGLimitsEntity>> {
    override suspend fun emit(value: Map<RGLimitTimeType, RGLimitsEntity>) =
        viewModel.updateState(betLimits = value, betLimitSet = true)
}
