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
        catchNetworkError(
            viewModel.activateBonus.saveBonus(entity)
                .onStart { viewModel.updateState(isLoading = true) },
            { error ->
                viewModel.updateState(errorMessage = error.errorMessage)
            }
        ).collect { success ->
            if (success) {
                viewModel.markBonus(entity)
                delay(2000)
                viewModel.refreshBonuses()
                viewModel.updateState(bonusId = entity.bonusId)
            }
        }
    }
}
