/*
 * Activates a bonus by saving it through the activation use case. onStart sets loading before the
 * request, caught network errors are written to state as a message, and DelayedRefreshCollector
 * handles each Boolean result.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class BonusFetchAction(
    private val model: CUBonusViewModel,
    private val entity: BonusEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = model.activateBonusUseCase.saveBonus(entity)
        val safeFlow = flow
            .onStart { ShowLoadingAction(model).invoke(this) }
            .catchNetworkError { error -> ErrorMessageHandler(model).handleError(this, error) }
        safeFlow.collect(DelayedRefreshCollector(model, entity))
    }
}
