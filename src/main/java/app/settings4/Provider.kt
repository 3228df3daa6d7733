/*
 * Returns the app's notification settings from a suspending call.
 */
package app.settings4

import app.settings.model.AppNotificationSettings

interface Provider {
    suspend fun provide(): AppNotificationSettings
}
