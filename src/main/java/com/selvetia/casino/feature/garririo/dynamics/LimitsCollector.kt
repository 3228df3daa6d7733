/*
 * Writes an emitted map of limits into the view model state. The type value picks which of
 * deposit, bet, loss or time limits the map affects, and the other three are read back from
 * currentState unchanged. A null map falls through to a bare updateState call.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.LimitationType
import kotlinx.coroutines.flow.FlowCollector

class LimitsCollector(
    private val type: Int,
    private val model: CDGarriRioViewModel,
) : FlowCollector<Map<RGLimitTimeType, RGLimitsEntity>?> {

    override suspend fun emit(value: Map<RGLimitTimeType, RGLimitsEntity>?) {
        collectLimits(value)
    }

    private suspend fun collectLimits(
        map: Map<RGLimitTimeType, RGLimitsEntity>?
    ) {
        map?.let {
            val depositLimits = if (type == LimitationType.Deposit.value) map
            else model.currentState.depositLimits

            val betLimits = if (type == LimitationType.BetLimit.value) map
            else model.currentState.betLimits

            val lossLimits = if (type == LimitationType.LossLimit.value) map
            else model.currentState.lossLimits

            // Time limits are merged rather than replaced: entries already in currentState take
            // the map's four approval fields, map keys without a stored entry are dropped, and a
            // null stored map stays null. Example: stored A and B plus an emitted map with B and C
            // gives A unchanged, B updated and no C.
            val timeLimits = if (type == LimitationType.TimeLimit.value) {
                // toMutableMap makes a new map, so the state's current map is not edited in place.
                model.currentState.timeLimits?.toMutableMap()?.also {
                    map.forEach { (key, item) ->
                        it[key]?.let { limit ->
                            it[key] = limit.copy(
                                pendingApplyDate = item.pendingApplyDate,
                                isPlayerApprovalEnabled = item.isPlayerApprovalEnabled,
                                currentRequestPlayerApproval = item.currentRequestPlayerApproval,
                                pendingRequestPlayerApproval = item.pendingRequestPlayerApproval,
                            )
                        }
                    }
                }
            }
            else model.currentState.timeLimits

            // applyLimitSet is true for any non-null map, whichever type matched.
            model.updateState(
                betLimits = betLimits,
                depositLimits = depositLimits,
                lossLimits = lossLimits,
                timeLimits = timeLimits,
                applyLimitSet = true,
            )
        } ?: model.updateState()
    }
}
