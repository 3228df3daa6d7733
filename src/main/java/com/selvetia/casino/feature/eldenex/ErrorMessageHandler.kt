package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector
import uistate.UiState

/**
 * Lambda handler for error message updates.
 * Handles catchNetworkError callback.
 */
internal class ErrorMessageHandler(
    private val viewModel: EldeNexViewModel
) {

    /**
     * Handles error message in catchNetworkError flow.
     */
    suspend fun handleError(
        collector: FlowCollector<*>,
        error: APIError
    ) {
        // Only the error message changes here; bonusStateV2 is left as it was, so any bonus state
        // already held stays.
        viewModel.updateState(error = error.errorMessage)
    }
}
