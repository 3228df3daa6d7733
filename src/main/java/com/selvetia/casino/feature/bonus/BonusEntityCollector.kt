/*
 * Flow collector that writes each emitted BonusEntity into view-model state as the attached bonus,
 * so the latest emission is the one kept.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.flow.FlowCollector

class BonusEntityCollector(private val model: CUBonusViewModel) : FlowCollector<BonusEntity> {
    override suspend fun emit(value: BonusEntity) {
        updateBonus(value)
    }

    private suspend fun updateBonus(entity: BonusEntity) {
        model.updateState(attachedBonus = entity)
    }

}
