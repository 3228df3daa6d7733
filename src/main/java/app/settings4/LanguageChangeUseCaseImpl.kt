/*
 * Applies a chosen language. It trims the item's code and writes it to the Retrofit config, the
 * settings data store and shared prefs. When asked, it then clears the stored translations and
 * restarts the UI under that locale. The returned flow emits false only when the item has no code.
 */
package app.settings4

import android.content.Context
import app.format.ContextLocaleHelper
import app.settings.model.ChooserItemEntity
import app.util4.activity
import app.util4.restartApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.store.SettingsDataStore
import com.telbelia.dynamicsapi.data.RetrofitConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class LanguageChangeUseCaseImpl(
    private val sharedPrefs: SharedPrefs,
    private val dataStore: SettingsDataStore,
    private val retrofitConfig: RetrofitConfig
) : FetchService {

    override suspend fun load(
        context: Context,
        item: ChooserItemEntity,
        isRecreate: Boolean
    ): Flow<Boolean> {
        val raw = item.code ?: return flowOf(false)

        val iso = raw.trim()
        retrofitConfig.langCode = iso
        dataStore.setAppLangIsoCode(iso)
        sharedPrefs.languageCode = iso

        val localizedContext = ContextLocaleHelper.wrapContext(context, iso)

        // activity may be null. In that case the recreate step is skipped and only restartApp
        // runs.
        if (isRecreate) {
            TranslationsPrefService.clearAllData()
            localizedContext.activity?.recreate()
            localizedContext.restartApp()
        }

        return flowOf(true)
    }
}
