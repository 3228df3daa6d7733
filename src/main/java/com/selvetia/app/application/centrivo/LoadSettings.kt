/*
 * Loads brand settings and fills the language chooser from them. It then collects the resumed form
 * flow with a FormInputCollector built from those same settings.
 */
package com.selvetia.app.application.centrivo

import app.settings.model.ChooserItemEntity
import app.util4.replaceContents
import kotlinx.coroutines.CoroutineScope

class LoadSettings(
    private val model: OneClickRegistrationViewModel,
    private val source: String?,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The model loads settings only when it reports that a load is needed; the repository
        // fetch below runs every time.
        if (model.needsSettingsLoad()) {
            model.loadSettings()
        }

        val result = model.settingsRepository()
            .fetchSettings(true)
        model.setBrandSettings(result.brandSettings)
        val languages = result.brandSettings?.languages?.map { item ->
            ChooserItemEntity(
                idString = item.id,
                name = item.name,
                isDefault = item.isDefault,
            )
        }
        // A null or empty language list leaves the current chooser items and the default selection
        // untouched.
        if (!languages.isNullOrEmpty()) {
            model.chooserItems.replaceContents(languages)
            model.selectDefaultLanguage(languages.firstOrNull { it.isDefault })
        }

        model.suspendResumeAction().resume().collect(
            FormInputCollector(
                model = model,
                settings = result.brandSettings,
                source = source,
            )
        )
    }
}
