package com.selvetia.casino.feature.eldenex

import uistate.UiState
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

private class ShowErrorState(
    private val viewModel: EldeNexViewModel
) {
    suspend fun handleError(
        collector: FlowCollector<*>,
        error: APIError
    ) {
        // The error message is set before the bonus state is replaced.
        viewModel.updateState(error = error.errorMessage)
        // Replace the current bonus state with an empty one after a failure
        viewModel.bonusState.value = UiState.empty()
    }
}
