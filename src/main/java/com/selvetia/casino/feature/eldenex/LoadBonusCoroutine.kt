/*
 * Activates one bonus through the view model's resumeBonus handler: it shows loading, waits two
 * seconds, sends network errors to ErrorMessageHandler and hands the results to
 * BonusRefreshCollector2.
 */
package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class LoadBonusCoroutine(
    private val model: EldeNexViewModel,
    private val entity: BonusEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = model.resumeBonus.activateBonus(entity)
            .onStart {
                // DelayedLoadingCoroutine suspends for two seconds here, and the flow from
                // activateBonus is collected only once this onStart step returns.
                DelayedLoadingCoroutine(model)(this)
            }
            .catchNetworkError { ErrorMessageHandler(model).handleError(this, it) }
        flow.collect(BonusRefreshCollector2(model, entity))
    }
}
