/*
 * Collects the model's countries flow into a ListCollector bound to the same model.
 */
package com.selvetia.app.application.centrivo

class LoadFlowCoroutine(
    private val model: RegistrationViewModel
) {
    suspend operator fun invoke() {
        val flow = model.countriesFlow.invoke()
        flow.collect(ListCollector(model))
    }
}
