package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(
    private val model: OneClickRegistrationViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onLoadingChanged(value)
    }

    // The emitted value itself is not used
    private suspend fun onLoadingChanged(isLoading: Boolean) {
        // Every emission, true or false, clears loading and marks the email sent.
        model.setState(emailSuccess = true)
    }
}
