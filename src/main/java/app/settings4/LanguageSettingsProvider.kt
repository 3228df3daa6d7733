/*
 * Turns the stored app-language code into chooser items. Each value the settings data store emits
 * is matched against the brand's configured languages and forwarded as one option. LanguageFlow
 * wraps the upstream flow, and LanguageFlowCollector maps each value and re-reads brand settings
 * on every emission, so later changes to brand languages are picked up on the next value.
 */
package app.settings4

import app.mapper.toOption
import app.settings.model.ChooserItemEntity
import app.settings2.BrandSettingsRepository
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.store.SettingsDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageSettingsProvider(
    private val dataStore: SettingsDataStore,
    private val sharedPrefs: SharedPrefs,
    private val settingsRepository: BrandSettingsRepository,
) : Loader {

    override suspend fun loadItems(): Flow<ChooserItemEntity> =
        LanguageFlow(dataStore.appLangIsoCode)

    private inner class LanguageFlow(
        private val upstream: Flow<String?>,
    ) : Flow<ChooserItemEntity> {

        override suspend fun collect(collector: FlowCollector<ChooserItemEntity>) {
            upstream.collect(LanguageFlowCollector(collector))
        }

        private inner class LanguageFlowCollector(
            private val downstream: FlowCollector<ChooserItemEntity>,
        ) : FlowCollector<String?> {

            override suspend fun emit(value: String?) {
                val settings = settingsRepository.getSettings()
                val languages = settings.brandSettings?.languages

                // A value matches a language by either its id or its ISO code; when nothing
                // matches, the language flagged as default is used instead.
                val selectedLang = languages?.firstOrNull {
                    it?.id == value || it?.iso == value
                } ?: languages?.firstOrNull { it?.isDefault == true }

                // When brand settings list no languages, or none matches and none is default, a
                // fallback item uses the raw value as both name and code with the stored language
                // id.
                val uiItem = selectedLang?.toOption()
                    ?: ChooserItemEntity(
                        id = sharedPrefs.languageId,
                        name = value,
                        code = value
                    )
                // Exactly one item is emitted per upstream value, including a null value.
                downstream.emit(uiItem)
            }
        }
    }

}
