package app.settings4

import app.settings.model.AppNotificationSettings
import app.settings.model.NotificationSettingsChangedData

interface Processor {
    /**
     * Takes one NotificationSettingsChangedData per call and returns the settings after the change.
     */
    suspend fun process(changes: NotificationSettingsChangedData): AppNotificationSettings
}
