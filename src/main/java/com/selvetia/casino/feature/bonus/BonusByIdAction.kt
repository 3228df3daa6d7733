/*
 * Fetches the bonus for the given id. onStart sets loading before the request, caught network
 * errors are written to state as a message, and BonusEntityCollector stores each emitted bonus.
 */
package com.selvetia.casino.feature.bonus

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class BonusByIdAction(
    private val model: CUBonusViewModel,
    private val id: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = model.attachedBonusInfoUseCase.fetchBonusByPosition(id)
        val safeFlow = flow
            .onStart { ShowLoadingTask(model).invoke(this) }
            .catchNetworkError { error -> ErrorMessageTask(model).handleError(this, error) }
        safeFlow.collect(BonusEntityCollector(model))
    }
}
