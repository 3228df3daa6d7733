package com.selvetia.casino.feature.eldenex

import b8.k0_2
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
        viewModel.updateState(errorMessage = error.errorMessage)
        // Replace the current bonus state with an empty one after a failure
        viewModel.bonusState.value = k0_2.e.a()
    }
}
