/*
 * Flow collector that starts verification with the stored contact and code each time it receives a
 * Boolean.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector

class ErrorFlagCollector(
    private val model: RegistrationViewModel,
    private val contact: String,
    private val code: String,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collectFlag(value)
    }

    suspend fun collectFlag(flag: Boolean) {
        // Whether the received value is true or false, the same call runs.
        model.startVerification(contact, code)
    }
}
