/*
 * Sets only the showLoading flag in the view model state, with no delay, as an onStart step.
 */
package com.selvetia.casino.feature.eldenex

import kotlinx.coroutines.flow.FlowCollector

internal class ShowLoadingCoroutine(
    private val model: EldeNexViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        model.updateState(showLoading = true)
    }
}
