/*
 * Reacts to a Boolean result for one bonus: on true it fetches that bonus's details, waits two
 * seconds, reloads the bonus list and then records the bonus id as cancelled.
 */
package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BonusRefreshCollector(
    private val model: EldeNexViewModel,
    private val entity: BonusEntity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value changes nothing in the view model.
        if (value) {
            model.fetchBonusDetails(entity)
            delay(2000)
            model.refreshBonuses()
            model.updateState(bonusCancelledId = entity.bonusId)
        }
    }
}
