/*
 * Claims one bonus through pauseBonus.claimBonus: it shows loading and waits two seconds first,
 * writes network error messages via ApiErrorStateUpdater and passes the Boolean results to
 * BonusSelectionCollector.
 */
package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class LoadBonusDetailsCoroutine(
    private val model: EldeNexViewModel,
    private val entity: BonusEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = model.pauseBonus.claimBonus(entity)
            .onStart {
                // ShowLoadingDelayCoroutine holds this step for two seconds, so the claimBonus
                // flow is collected upstream only after the loading flag has been shown that long.
                ShowLoadingDelayCoroutine(model)(this)
            }
            .catchNetworkError { ApiErrorStateUpdater(model)(this, it) }
        flow.collect(BonusSelectionCollector(model, entity))
    }
}
