/*
 * Submits the registration parameters; updateState with isReset true runs as collection starts,
 * network errors set the error message and republish the resolved step, and each emitted value
 * goes to StateChangeCollector.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.onStart

class SubmitRegistrationCoroutine(
    private val model: RegistrationViewModel,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke() {
        val input = model.registrationApi.submit(params)
        // onStart runs before the submit flow emits anything.
        val flow = input.onStart { model.updateState(isReset = true) }
        val validated = flow
        val alternate = validated.catchNetworkError {
            model.updateState(isReset = false, errorMessage = it.errorMessage)
            model.setStepFromModel(model.resolveStep())
        }
        alternate.collect(StateChangeCollector(model))
    }
}
