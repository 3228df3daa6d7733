/*
 * Fetches a country's regions in the stored language and maps each one to a chooser item with its
 * id, name and code.
 */
package usecase

import api2.ProjectSettingsApi
import app.settings.model.ChooserItemEntity
import com.selvetia.data.prefs.SharedPrefs

/** The regions of a country; none without a country. */
class GetRegistrationRegionsUseCase(
    private val api: ProjectSettingsApi,
    private val prefs: SharedPrefs,
) {
    suspend operator fun invoke(countryId: Int?): List<ChooserItemEntity> {
        // Without a country, no request is made and the list is empty.
        if (countryId == null) return emptyList()
        val response = api.getRegionsCoroutine(countryId = countryId, lang = prefs.languageCode, isLoggedIn = prefs.isLoggedIn)
        return response.body().orEmpty().map { ChooserItemEntity(id = it.id, name = it.name, code = it.code) }
    }
}
