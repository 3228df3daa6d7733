/*
 * Maps the brand settings' languages to chooser options, skipping null entries and null mappings.
 * A missing settings block or language list gives an empty list.
 */
package app.settings4

import app.mapper.toOption
import app.settings.model.ChooserItemEntity
import app.settings2.BrandSettingsRepository

class LanguagesLoaderImpl(
    private val settingsRepository: BrandSettingsRepository
) : Refresher {

    override suspend fun refresh(): List<ChooserItemEntity> = fetchLanguages()

    private suspend fun fetchLanguages(): List<ChooserItemEntity> {
        val settings = settingsRepository.getSettings()
        return settings.brandSettings?.languages?.mapNotNull { it?.toOption() }.orEmpty()
    }
}
