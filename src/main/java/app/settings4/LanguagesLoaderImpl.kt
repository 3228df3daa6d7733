package app.settings4

import app.mapper.languageToOption
import app.settings2.BrandSettingsRepository

class LanguagesLoaderImpl(
    private val settingsRepository: BrandSettingsRepository
) : Refresher {

    override suspend fun refresh(): List<InputOption> = fetchLanguages()

    private suspend fun fetchLanguages(): List<InputOption> {
        val settings = settingsRepository.getSettings()
        // A missing brand settings block or language list yields an empty list, never null.
        return settings.brandSettings?.languages?.map { languageToOption(it) }.orEmpty()
    }
}
