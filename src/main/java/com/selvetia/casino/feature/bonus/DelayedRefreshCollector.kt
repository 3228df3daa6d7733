/*
 * Collector for the activation result: true refreshes the bonus filter and records the activated
 * bonus id; false changes nothing.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedRefreshCollector(
    private val model: CUBonusViewModel,
    private val entity: BonusEntity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        delayAndRefresh(value)
    }

    private suspend fun delayAndRefresh(value: Boolean) {
        if (value) {
            model.reapplyBonusFilter()
            model.updateState(bonusActivatedId = entity.bonusId)
            // Holds collect for 10 s, then refreshes the filter a second time.
            delay(10_000)
            model.reapplyBonusFilter()
        }
    }
}
