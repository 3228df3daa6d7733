/*
 * Fetches the profile settings for the stored language and login flag. load throws APIError with
 * the error body and HTTP code when the response fails or has no body, and invoke wraps a single
 * load in a flow.
 */
package usecase

import api2.ProjectSettingsApi
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.brand.settings.ProjectSettingsResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The profile settings (genders, countries, nationalities, document types) in the current language. */
class GetProfileSettingsUseCase(
    private val api: ProjectSettingsApi,
    private val prefs: SharedPrefs,
) {
    operator fun invoke(): Flow<ProjectSettingsResponse> = flow { emit(load()) }

    suspend fun load(): ProjectSettingsResponse {
        val response = api.getProfileSettings(lang = prefs.languageCode, isLoggedIn = prefs.isLoggedIn)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw APIError(response.errorBody()?.string(), response.code())
        return body
    }
}
