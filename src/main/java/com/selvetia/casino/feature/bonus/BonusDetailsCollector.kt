/*
 * Forwards each BonusDetailsEntity emitted by the details flow to the view model through
 * updateBonusDetails, one call per emission.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import kotlinx.coroutines.flow.FlowCollector

internal class BonusDetailsCollector(private val model: CUBonusViewModel): FlowCollector<BonusDetailsEntity> {
    override suspend fun emit(value: BonusDetailsEntity) {
        model.updateBonusDetails(value)
    }
}
