/*
 * Invoking it only asks the view model to update state with loading shown.
 */
package com.selvetia.casino.feature.eldenex

import kotlinx.coroutines.flow.FlowCollector

private class ShowLoadingState(
    private val viewModel: EldeNexViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        viewModel.updateState(showLoading = true)
    }
}
