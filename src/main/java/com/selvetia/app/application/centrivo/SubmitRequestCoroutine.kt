/*
 * Requests verification with the two given values; a network error is written to the model's error
 * message, and emitted values are collected by FlagCollector, which also receives secondValue.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.exceptions.catchNetworkError

class SubmitRequestCoroutine(
    private val model: RegistrationViewModel,
    private val firstValue: String,
    private val secondValue: String
) {
    suspend operator fun invoke() {
        val input = model.verificationApi.requestVerification(firstValue, secondValue)
        val flow = input
        val alternate = flow.catchNetworkError {
            model.updateState(errorMessage = it.errorMessage)
        }
        alternate.collect(FlagCollector(model, secondValue))
    }
}
