/*
 * A cold flow: each collect makes one registration-settings request, using the stored language
 * code and login flag. It maps every list in the response into chooser items and emits a single
 * RegistrationSettings. A failed response, or one with no body, throws APIError inside the flow
 * instead of emitting.
 */
package registration

import api2.ProjectSettingsApi
import app.settings.model.ChooserItemEntity
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.brand.settings.CountriesItem
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The registration settings (countries, genders, politically exposed options, persons) as chooser items. */
class GetRegistrationSettings(
    private val api: ProjectSettingsApi,
    private val prefs: SharedPrefs,
) {
    operator fun invoke(): Flow<RegistrationSettings> = flow {
        val response = api.getRegistrationSettings(lang = prefs.languageCode, isLoggedIn = prefs.isLoggedIn)
        val body = response.body()
        // Both a non-success code and a null body end here, carrying the error body text, if any,
        // and the HTTP code.
        if (!response.isSuccessful || body == null) throw APIError(response.errorBody()?.string(), response.code())
        // Lists missing from the body stay null rather than becoming empty. Persons take their
        // list position as id, so the first is 0 and the next is 1.
        emit(
            RegistrationSettings(
                countries = body.countries?.map { it.toChooser() },
                genders = body.genders?.map { ChooserItemEntity(id = it.id, name = it.name) },
                peps = body.pep?.map { it.toChooser() },
                persons = body.persons?.mapIndexed { index, it -> ChooserItemEntity(id = index, name = it.name, isDefault = it.isDefault) },
            ),
        )
    }

    private fun CountriesItem.toChooser() =
        ChooserItemEntity(id = id, name = name, code = countryCode, isoCode = isoCode, isDefault = isDefault)

    data class RegistrationSettings(
        val countries: List<ChooserItemEntity>?,
        val genders: List<ChooserItemEntity>?,
        val peps: List<ChooserItemEntity>?,
        val persons: List<ChooserItemEntity>?,
    )
}
