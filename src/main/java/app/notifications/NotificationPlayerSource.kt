package app.notifications

/**
 * The push notification player of this device on the operator's back end.
 */
interface NotificationPlayerSource {

    /** Registers the device's push token, or updates it when it, the language or the app changed. */
    suspend fun updateToken(token: String)

    suspend fun updatePlayerStatus(status: Int)
}
