/*
 * Activates a bonus by collecting the view model's save flow, showing loading when collection
 * starts and reporting a network error as a state message.
 */
package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart

class ActivateBonus(
    private val viewModel: EldeNexViewModel,
    private val entity: BonusEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.activateBonus.saveBonus(entity)
            .onStart { viewModel.updateState(showLoading = true) }
            .catchNetworkError { error ->
                viewModel.updateState(error = error.errorMessage)
            }
            .collect { success ->
            if (success) {
                // A true result runs these four steps in order; a false result changes nothing.
                viewModel.fetchBonusDetails(entity)
                // The two-second pause separates fetching details from refreshing the bonus list.
                delay(2000)
                viewModel.refreshBonuses()
                viewModel.updateState(bonusActivatedId = entity.bonusId)
            }
        }
    }
}
