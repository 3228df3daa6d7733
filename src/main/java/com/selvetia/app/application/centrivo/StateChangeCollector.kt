/*
 * On each emission, calls updateState with isReset false, advances the model one step and
 * publishes the step it resolves.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector

internal class StateChangeCollector(
    private val model: RegistrationViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onStateChanged(value)
    }

    private fun onStateChanged(success: Boolean) {
        model.updateState(isReset = false)
        model.moveNext()
        // Follows moveNext, so currentStep is already the new step.
        model.resetCaptchaFromModel(model.currentStep)
        model.setStepFromModel(model.resolveStep())
    }
}
