/*
 * Receives each bonus details value from a flow, stores it with setBonusDetails, and, only when
 * refresh is true, then asks the view model to reload its bonuses.
 */
package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import kotlinx.coroutines.flow.FlowCollector

internal class BonusDetailsCollector(
    private val model: EldeNexViewModel,
    private val refresh: Boolean
) : FlowCollector<BonusDetailsEntity> {
    override suspend fun emit(value: BonusDetailsEntity) {
        model.setBonusDetails(value)
        if (refresh) model.refreshBonuses()
    }
}
