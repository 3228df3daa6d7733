package com.selvetia.app.application.centrivo

import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationStatusCollector(
    private val model: OneClickRegistrationViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Loading is cleared either way; false (the file was not written) shows the translated
        // file-exists error.
        if (value) {
            model.setState(pdfSuccess = true)
        } else {
            model.setState(error = TranslationsPrefService.registration.fileExists)
        }
    }
}
