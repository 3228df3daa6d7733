/*
 * On a true result for one bonus, fetches its details, marks its id as paused and reloads the
 * bonus list.
 */
package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BonusSelectionCollector(
    private val model: EldeNexViewModel,
    private val entity: BonusEntity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            model.fetchBonusDetails(entity)
            model.updateState(bonusPausedId = entity.bonusId)
            model.refreshBonuses()
            // The delay comes after every update, so it only holds back the return of emit and
            // with it the upstream flow's next step; false values skip it.
            delay(2000)
        }
    }
}
