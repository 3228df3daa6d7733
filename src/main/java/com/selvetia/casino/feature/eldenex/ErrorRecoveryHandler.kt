package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector
import uistate.UiState

/**
 * Error callback for catchNetworkError in LoadBonusesJob.
 * Handles error state updates.
 */
internal class ErrorRecoveryHandler(
    private val viewModel: EldeNexViewModel
) {

    /**
     * Handles error in catchNetworkError flow.
     * Sets the error message and resets the bonus state.
     */
    suspend fun handleError(
        collector: FlowCollector<*>,
        error: APIError
    ) {
        // Matches the catchNetworkError callback shape used in LoadBonusesJob. The message is set
        // before bonusStateV2 is reset to idle.
        viewModel.updateState(error = error.errorMessage)
        viewModel.bonusStateV2.value = UiState.idle()
    }
}
