package com.selvetia.casino.feature.eldenex

import kotlinx.coroutines.flow.FlowCollector

/**
 * Class-based onStart action.
 * Handles loading state updates.
 */
internal class ShowLoadingAction(
    private val viewModel: EldeNexViewModel
) {
    /**
     * Marks the state as loading.
     */
    suspend fun FlowCollector<*>.showLoading() {
        // As a FlowCollector extension, this can be passed into onStart's receiver scope.
        viewModel.updateState(showLoading = true)
    }
}
