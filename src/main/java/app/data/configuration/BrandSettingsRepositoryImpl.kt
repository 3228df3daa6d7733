/*
 * Fetches brand project settings and registration settings from one of two back ends, chosen by
 * BuildConfigApp.IS_NEW_PLAT. The platform API is queried with the stored language code and login
 * state from SharedPrefs. The builder service is called with a URL built from
 * Config.getBuilderUrl(). Nothing is cached, so each call makes one network request.
 */
package app.data.configuration

import api2.ProjectSettingsApi
import app.network.api.ConfigService
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.helpers.projectRegistrationSettingsBuilderUrl
import com.selvetia.data.helpers.projectSettingsBuilderUrl
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.brand.settings.ProjectSettingsResponse

class BrandSettingsRepositoryImpl(
    private val platBrandSettingsService: ProjectSettingsApi,
    private val brandSettingsBuilderService: ConfigService,
    private val sharedPrefs: SharedPrefs,
) : ProjectSettingsRepository {

    /**
     * Returns the body without checking isSuccessful, so an error response from the platform or
     * builder service comes back as a null body rather than an exception.
     */
    override suspend fun getProjectSettings(): ProjectSettingsResponse? =
        if (BuildConfigApp.IS_NEW_PLAT) {
            platBrandSettingsService
                .getProfileSettings(
                    lang = sharedPrefs.languageCode,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
                .body()
        } else {
            // Uses getProjectSettingsSecondary with the general settings URL; registration
            // settings below go through getProjectSettings with a different URL helper.
            brandSettingsBuilderService
                .getProjectSettingsSecondary(projectSettingsBuilderUrl(baseUrl = Config.getBuilderUrl()))
                .body()
        }

    override suspend fun getRegistrationSettings(): ProjectSettingsResponse? {
        val response = if (BuildConfigApp.IS_NEW_PLAT) {
            platBrandSettingsService
                .getRegistrationSettings(
                    lang = sharedPrefs.languageCode,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
        } else {
            brandSettingsBuilderService
                .getProjectSettings(projectRegistrationSettingsBuilderUrl(baseUrl = Config.getBuilderUrl()))
        }
        // A failed response yields null, even if the error response carried a body.
        return if (response.isSuccessful) response.body() else null
    }
}
