/*
 * Collects the activation result flow: a true value refreshes the bonus filter, records the bonus
 * as resumed, then refreshes again ten seconds later; false does nothing.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ActivationLoadingEmitter(
    private val model: CUBonusViewModel,
    private val bonus: BonusEntity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            model.reapplyBonusFilter()
            model.updateState(
                bonusResumedId = bonus.id
            )
            // Wait ten seconds before reapplying the filter
            delay(10000L)

            // Runs after the delay, so emit returns only ten seconds later.
            model.reapplyBonusFilter()
        }
    }
}
