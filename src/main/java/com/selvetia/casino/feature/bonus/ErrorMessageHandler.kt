/*
 * Writes only the errorMessage of a caught APIError into view-model state; BonusFetchAction calls
 * it from catchNetworkError.
 */
package com.selvetia.casino.feature.bonus

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageHandler(private val model: CUBonusViewModel) {
    suspend fun handleError(collector: FlowCollector<*>, error: APIError) {
        model.updateState(error = error.errorMessage)
    }
}
