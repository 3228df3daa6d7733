/*
 * Writes a throwable's message into the model as its error state, which may be null; the collector
 * is not used.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector

internal class ThrowableContinuation(
    private val model: OneClickRegistrationViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        model.setState(error = throwable.message)
    }
}
