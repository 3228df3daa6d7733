/*
 * Loads the form fields for one form code and language. A network error is shown on screen through
 * ErrorMessageHandler, and each emitted value starts verification through ErrorFlagCollector.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.exceptions.catchNetworkError

class FetchAndCollect(
    private val model: RegistrationViewModel,
    private val formCode: String,
    private val formLang: String,
    private val contact: String,
    private val code: String,
) {
    suspend fun invoke() {
        // The catch step comes before collect, so only errors from the upstream fetch reach
        // ErrorMessageHandler.
        model.uiFormsRepository
            .getFormFields(formCode, formLang)
            .catchNetworkError(ErrorMessageHandler(model)::invokeError)
            .collect(ErrorFlagCollector(model, contact, code))
    }
}
