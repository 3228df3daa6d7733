/*
 * Cancels a bonus through the cancel use case. onStart sets loading before the request, caught
 * network errors are written to state as a message, and DelayedRefreshStep handles each Boolean
 * result.
 */
package com.selvetia.casino.feature.bonus

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class ValviTroAction(
    private val model: CUBonusViewModel,
    private val entity: BonusEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = model.cancelBonusUseCase.cancelBonus(entity)
        val withLoading = flow.onStart { ShowLoadingStep(model).invoke(this) }
        val safeFlow = withLoading.catchNetworkError { error -> ErrorHandlerStep(model).handleError(this, error) }
        safeFlow.collect(DelayedRefreshStep(model, entity))
    }
}
