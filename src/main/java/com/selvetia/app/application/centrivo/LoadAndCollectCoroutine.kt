/*
 * Obtains the countries flow from the model and collects every emission through
 * StoreItemsCollector.
 */
package com.selvetia.app.application.centrivo

class LoadAndCollectCoroutine(
    private val model: RegistrationViewModel
) {
    suspend operator fun invoke() {
        val loader = model.countriesFlow.invoke()
        val flow = loader
        flow.collect(StoreItemsCollector(model))
    }
}
