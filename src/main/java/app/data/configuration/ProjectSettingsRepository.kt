package app.data.configuration

import com.telbelia.dynamicsapi.data.response.brand.settings.ProjectSettingsResponse

/**
 * The project's profile and registration settings (genders, countries, document types, ...),
 * from the back end the build talks to; null when none could be loaded.
 */
interface ProjectSettingsRepository {
    suspend fun getProjectSettings(): ProjectSettingsResponse?

    suspend fun getRegistrationSettings(): ProjectSettingsResponse?
}
