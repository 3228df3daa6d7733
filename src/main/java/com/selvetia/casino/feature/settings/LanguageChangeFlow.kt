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
        // catch only sees failures from upstream of it; an exception thrown inside collect is not
        // caught here.
        model.fetchService.load(
            context = context,
            language = language,
            makeInitRequest = forceReload,
        ).onStart {
            // isLoading is set before load emits its first value.
            model.updateState(isLoading = true)
        }.catchNetworkError { error ->
            invokeWithApiError(error)
        }.catch {
            handleThrowable(it)
        }.collect { isAppLanguageChanged ->
            emitLanguageResult(isAppLanguageChanged)
        }
    }

    private fun invokeWithApiError(error: APIError) {
        model.updateState(errorMessage = error.errorMessage, isLoading = false)
        // Both error paths store the message, reset isLoading, then call clearLoading.
        model.clearLoading()
    }

    private fun handleThrowable(throwable: Throwable) {
        // throwable.message can be null, and that null is stored as the error message.
        model.updateState(errorMessage = throwable.message, isLoading = false)
        model.clearLoading()
    }

    /**
     * On success only currentLanguage changes here; isLoading is reset only on the false branch.
     */
    private fun emitLanguageResult(isAppLanguageChanged: Boolean) {
        if (isAppLanguageChanged) {
            model.updateState(currentLanguage = language)
        } else {
            model.updateState(errorMessage = "Failed to change app language", isLoading = false)
        }
    }
}
