/*
 * Passes the account closure request to the view model's reasonsUseCase flow; errors caught by
 * catchNetworkError go to ErrorMessageUpdater2, and each emitted value goes to ListStateEmitter.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import accountclosure.AccountClosureRequest
import kotlinx.coroutines.CoroutineScope

class SaveLimitCollector(
    private val viewModel: CDGarriRioViewModel,
    private val request: AccountClosureRequest,
) {
    /**
     * Suspends until the flow completes.
     */
    suspend operator fun CoroutineScope.invoke() {
        viewModel.reasonsUseCase
            .invoke(request)
            .catchNetworkError(ErrorMessageUpdater2(viewModel))
            .collect(ListStateEmitter(viewModel))
    }
}
