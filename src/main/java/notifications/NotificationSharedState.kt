package notifications

import app.notification.DeepLinkNotificationData

/**
 * Holds the push notification the app was opened from, so the main screen can report it once it
 * starts. Null when the app was not opened from a notification.
 */
class NotificationSharedState private constructor() {

    @Volatile
    private var notification: DeepLinkNotificationData? = null

    fun getNotification(): DeepLinkNotificationData? = notification

    companion object {
        private val instance = NotificationSharedState()

        @JvmStatic
        fun getInstance(): NotificationSharedState = instance
    }
}
