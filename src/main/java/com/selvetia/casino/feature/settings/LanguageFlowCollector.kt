/*
 * Feeds each language the view model's loader emits into a language change while collection lasts.
 */
package com.selvetia.casino.feature.settings

import android.content.Context
import app.settings.model.ChooserItemEntity

class LanguageFlowCollector(
    private val model: SettingsViewModel,
    private val context: Context,
) {
    suspend fun execute() {
        model.loader.loadItems().collect { language ->
            emitLanguage(language)
        }
    }

    private fun emitLanguage(language: ChooserItemEntity) {
        // Every emitted language is changed with forceReload set to false.
        model.changeLanguage(context, language, false)
    }
}
