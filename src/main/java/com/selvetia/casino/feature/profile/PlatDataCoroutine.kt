/*
 * Runs the transaction-history flow through helper objects: each value first updates the loading
 * state, errors are shown to the user, and values reach the menu-items collector.
 */
package com.selvetia.casino.feature.profile

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

class PlatDataCoroutine(
    private val model: ProfileHomeViewModel,
) {
    suspend operator fun invoke() {
        // Operator order matters here, because the .catch step covers the use case and onEach
        // above it but not the collector below it.
        model.transactionHistoryUseCase()
            .onEach(ShowLoadingState(model))
            .catchNetworkError(ShowApiError(model))
            .catch(ShowThrowableError(model))
            .collect(MenuItemsCollector(model))
    }
}
