/*
 * Flow collector that first saves the previous mobile number and then advances the registration
 * only when the emitted flag is true.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(
    private val model: RegistrationViewModel,
    private val previousMobileNumber: String,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collectFlag(value)
    }

    suspend fun collectFlag(shouldMoveNext: Boolean) {
        // The number is saved for both true and false, before moving on.
        model.setPreviousMobileNumber(previousMobileNumber)
        if (shouldMoveNext) {
            model.moveNext()
        }
    }
}
