/*
 * Saves changed notification preferences and returns the refreshed state. The changes are sent as
 * an update request. On success the current preferences are fetched again and merged with the
 * brand's configured notification preferences. A failed update returns a default
 * AppNotificationSettings rather than throwing.
 */
package app.settings4

import api2.NotificationPreferencesApi
import app.mapper.toNotificationPreferencesRequest
import app.mapper.toPreferencesState
import app.settings.model.AppNotificationSettings
import app.settings.model.NotificationSettingsChangedData
import app.settings2.BrandSettingsRepository

class NotificationPreferencesLoader(
    private val service: NotificationPreferencesApi,
    private val brandSetting: BrandSettingsRepository,
) : Processor {

    override suspend fun process(
        changes: NotificationSettingsChangedData,
    ): AppNotificationSettings {
        val request = changes.toNotificationPreferencesRequest()
        val response = service.updateNotificationPreferences(request)
        if (!response.isSuccessful) {
            return AppNotificationSettings()
        }
        // Server state is read back after the update, so the result reflects what was stored
        // rather than what was requested.
        val notificationPreferences = service.getNotificationPreferences().body()
        return toPreferencesState(
            notificationPreferences,
            brandSetting.getSettings().brandSettings?.notificationPreferences
        )
    }
}
