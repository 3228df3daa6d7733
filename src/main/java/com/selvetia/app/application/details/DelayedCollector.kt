package com.selvetia.app.application.details

import kotlinx.coroutines.flow.debounce

class DelayedCollector(
    private val model: LiveMatchDetailsKotlinViewModel
) {
    suspend operator fun invoke() {
        // The details are published once the updates have paused for 1000 ms.
        val collector = LiveMatchDetailsKotlinViewModel.StateCollector(model)
        model.telvaViaUpdates.debounce(1000L).collect { collector.invokeTyped(it) }
    }
}
