/*
 * Fetches attached bonus info for the given position id, showing loading when collection starts
 * and reporting a network error as a message.
 */
package com.selvetia.casino.feature.eldenex

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class ReloadBonus(
    private val viewModel: EldeNexViewModel,
    private val id: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getAttachedBonusInfo.fetchBonusByPosition(id)
            .onStart { viewModel.updateState(showLoading = true) }
            .catchNetworkError { error -> viewModel.updateState(error = error.errorMessage) }
            .collect { info ->
                viewModel.updateState(attachedBonus = info)
            }
    }
}
