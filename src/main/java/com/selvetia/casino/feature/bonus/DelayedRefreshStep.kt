/*
 * Collector for the cancel result: true refreshes the bonus filter and records the cancelled bonus
 * id; false changes nothing.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedRefreshStep(
    private val model: CUBonusViewModel,
    private val entity: BonusEntity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        delayAndRefresh(value)
    }

    private suspend fun delayAndRefresh(value: Boolean) {
        if (value) {
            model.reapplyBonusFilter()
            model.updateState(bonusCancelledId = entity.bonusId)
            // Keeps the collecting coroutine busy for 10 s before refreshing the filter again.
            delay(10_000)
            model.reapplyBonusFilter()
        }
    }
}
