package app.notifications

import kotlinx.coroutines.flow.Flow

/**
 * The player's push subscriptions to sport events: the device registration and, per event, the
 * notification types that are switched on.
 */
interface SportNotificationService {

    suspend fun registerDevice(token: String): Flow<Unit>

    /** Switches the [events] types on and the [leagues] types off for the event [sportId]. */
    suspend fun subscribeToSportEvents(events: List<String>?, leagues: List<String>?, sportId: Int?): Flow<Boolean>

    /** The ids of the notification types switched on for the event [sportId]. */
    suspend fun getSubscribedEvents(sportId: Int): Flow<Array<String>>

    suspend fun addMobileDevice(token: String): Flow<Boolean>

    suspend fun unregisterDevice(token: String): Flow<Unit>
}
