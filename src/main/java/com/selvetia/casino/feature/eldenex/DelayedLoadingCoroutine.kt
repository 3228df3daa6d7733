/*
 * Sets showLoading in the view model, then suspends for two seconds, so as an onStart step it
 * postpones the upstream flow.
 */
package com.selvetia.casino.feature.eldenex

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class DelayedLoadingCoroutine(
    private val model: EldeNexViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        model.updateState(showLoading = true)
        delay(2000)
    }
}
