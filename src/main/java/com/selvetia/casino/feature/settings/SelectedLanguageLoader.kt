/*
 * Picks the provider's default language, which is null if none is marked, and flags languages as
 * loading in state.
 */
package com.selvetia.casino.feature.settings

class SelectedLanguageLoader(
    private val model: SettingsViewModel,
) {
    suspend fun execute() {
        val language = model.languagesProvider().firstOrNull { it.isDefault }
        model.updateState(isLanguagesLoading = true, selectedLanguage = language)
    }
}
