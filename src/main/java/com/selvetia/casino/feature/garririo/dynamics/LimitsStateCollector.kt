/*
 * Flow collector storing each emitted RGLimitsEntity as the view model's singleBetLimit; later
 * emissions overwrite earlier ones and no loading flag changes.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import kotlinx.coroutines.flow.FlowCollector

internal class LimitsStateCollector(
    private val model: CDGarriRioViewModel,
) : FlowCollector<RGLimitsEntity> {
    override suspend fun emit(value: RGLimitsEntity) {
        collectLimits(value)
    }

    private fun collectLimits(entity: RGLimitsEntity) {
        model.updateState(singleBetLimit = entity)
    }
}
