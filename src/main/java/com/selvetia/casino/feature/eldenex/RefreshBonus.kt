/*
 * Cancels a bonus through the view model's cancel flow, showing loading when collection starts and
 * turning a network error into a state message.
 */
package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class RefreshBonus(
    private val viewModel: EldeNexViewModel,
    private val entity: BonusEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cancelBonus.cancelBonus(entity)
            .onStart { viewModel.updateState(showLoading = true) }
            .catchNetworkError { error ->
                viewModel.updateState(error = error.errorMessage)
            }
            .collect(BonusRefreshCollector(viewModel, entity))
    }
}
