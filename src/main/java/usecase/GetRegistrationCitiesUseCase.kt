/*
 * Fetches a region's cities in the stored language and maps each one to a chooser item with its
 * id, name and code.
 */
package usecase

import api2.ProjectSettingsApi
import app.settings.model.ChooserItemEntity
import com.selvetia.data.prefs.SharedPrefs

/** The cities of a region, in the player's country. */
class GetRegistrationCitiesUseCase(
    private val api: ProjectSettingsApi,
    private val prefs: SharedPrefs,
) {
    suspend operator fun invoke(regionId: Int?, countryId: Int? = null): List<ChooserItemEntity> {
        // A null countryId is sent as 0, and a missing body maps to an empty list.
        val response = api.getCitiesCoroutine(
            countryId = countryId ?: 0,
            regionId = regionId,
            lang = prefs.languageCode,
            isLoggedIn = prefs.isLoggedIn,
        )
        return response.body().orEmpty().map { ChooserItemEntity(id = it.id, name = it.name, code = it.code) }
    }
}
