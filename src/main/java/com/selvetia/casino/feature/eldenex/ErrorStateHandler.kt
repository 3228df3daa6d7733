package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector
import uistate.UiState

/**
 * Lambda handler for error state emission.
 * Handles catchNetworkError callback.
 */
internal class ErrorStateHandler(
    private val viewModel: EldeNexViewModel
) {

    /**
     * Handles error emission in catchNetworkError flow.
     * Sets the error message and resets the bonus state.
     */
    suspend fun handleError(
        collector: FlowCollector<*>,
        error: APIError
    ) {
        // Records the failure message in the view state first; the handler emits nothing on the
        // collector.
        viewModel.updateState(error = error.errorMessage)
        // Then resets the single-bonus state to idle, so no earlier bonus result stays held after
        // the failure.
        viewModel.bonusStateV2.value = UiState.idle()
    }
}
