/*
 * Writes each emitted limits entity into view-model state as the single bet limit.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity

/** On success: emit the limits entity to state. */
internal class LimitsEntityCollector(
    private val viewModel: CDGarriRioViewModel,
) : FlowCollector<RGLimitsEntity?> {
    /**
     * betLimitSet becomes true even for a null value.
     */
    override suspend fun emit(value: RGLimitsEntity?) =
        viewModel.updateState(singleBetLimit = value, betLimitSet = true)
}
