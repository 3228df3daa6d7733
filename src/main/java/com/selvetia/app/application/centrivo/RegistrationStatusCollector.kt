package com.selvetia.app.application.centrivo

import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationStatusCollector(
    private val model: OneClickRegistrationViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Loading is cleared either way; false shows the translated file-exists error and keeps
        // the login/password screen hidden.
        if (value) {
            model.updateState(
                showLoading = false,
                showLoginPasswordScreen = true,
            )
        } else {
            model.updateState(
                showLoading = false,
                error = TranslationsPrefService.registration.fileExists,
                showLoginPasswordScreen = false,
            )
        }
    }
}
