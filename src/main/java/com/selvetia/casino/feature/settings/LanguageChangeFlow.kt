/*
 * Runs one app-language change and turns its progress into view-model updates. Loading is shown
 * when the flow starts, and network and other failures become error messages. The emitted Boolean
 * decides between storing the chosen language and reporting a failure.
 */
package com.selvetia.casino.feature.settings

import android.content.Context
import app.settings.model.ChooserItemEntity
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class LanguageChangeFlow(
    private val model: SettingsViewModel,
    private val context: Context,
    private val language: ChooserItemEntity,
    private val forceReload: Boolean,
) {
    suspend fun execute() {
        model.changeAppLanguage.load(
            context,
            language,
            forceReload,
        ).onStart {
            // Runs before the loader's first value, so loading appears even if the flow fails at
            // once.
            model.emitUpdate(showLoading = true)
        }.catchNetworkError { error ->
            invokeWithApiError(error)
        }.catch {
            // Placed after catchNetworkError, so it sees whatever that operator lets through;
            // exceptions thrown inside collect are caught by neither.
            handleThrowable(it)
        }.collect { isAppLanguageChanged ->
            emitLanguageResult(isAppLanguageChanged)
        }
    }

    private fun invokeWithApiError(error: APIError) {
        // Both error paths store the message and reset isLoading.
        model.emitUpdate(error = error.errorMessage)
    }

    private fun handleThrowable(throwable: Throwable) {
        // The message may be null, so the stored error can be null.
        model.emitUpdate(error = throwable.message)
    }

    /**
     * On success only the selected language changes here (and loading ends with it).
     */
    private fun emitLanguageResult(isAppLanguageChanged: Boolean) {
        if (isAppLanguageChanged) {
            model.emitUpdate(selectedLanguage = language)
        } else {
            model.emitUpdate(error = "Failed to change app language")
        }
    }
}
