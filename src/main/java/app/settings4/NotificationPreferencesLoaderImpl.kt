/*
 * Fetches the user's notification preferences and combines them with the brand's notification
 * preference setup. A failed response returns default settings without reading brand settings.
 */
package app.settings4

import api2.NotificationPreferencesApi
import app.mapper.toPreferencesState
import app.settings.model.AppNotificationSettings
import app.settings2.BrandSettingsRepository

class NotificationPreferencesLoaderImpl(
    private val service: NotificationPreferencesApi,
    private val brandSetting: BrandSettingsRepository
) : Provider {

    override suspend fun provide(): AppNotificationSettings {
        val response = service.getNotificationPreferences()

        return if (!response.isSuccessful) {
            AppNotificationSettings()
        } else {
            val body = response.body()
            // Brand settings are force-refreshed on each successful call. The body may be null and
            // is passed on unchanged.
            val brandSettings = brandSetting.getSettings(forceRefresh = true)

            toPreferencesState(
                response = body,
                preferences = brandSettings.brandSettings?.notificationPreferences
            )
        }
    }
}
