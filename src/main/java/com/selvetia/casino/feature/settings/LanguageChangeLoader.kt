/*
 * Picks the default language from the given list, asks the refresher whether it is applied, and
 * stores both along with the list.
 */
package com.selvetia.casino.feature.settings

import app.settings.model.ChooserItemEntity

class LanguageChangeLoader(
    private val model: SettingsViewModel,
    private val languages: List<ChooserItemEntity>,
) {
    suspend fun execute() {
        // Null when no entry is default; the first one wins if several are.
        val selectedLanguage = languages.firstOrNull { it.isDefault }
        val isSelectedLanguageApplied = model.refresher.refresh()

        model.updateState(
            selectedLanguage = selectedLanguage,
            isSelectedLanguageApplied = isSelectedLanguageApplied,
            isLanguagesReady = languages,
        )
    }
}
