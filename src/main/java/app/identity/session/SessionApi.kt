package app.identity.session

import security.ActiveSessionsEntity
import security.SecurityLogEntity

/**
 * The player's sessions on either back end: the login history, ending sessions and the active
 * sessions.
 */
interface SessionApi {

    suspend fun fetchSessionToken(): List<SecurityLogEntity>?

    /**
     * channel is an array; its length is not checked here.
     */
    suspend fun sendSessionKeys(channel: Array<String>): Boolean

    suspend fun closeSession(): List<ActiveSessionsEntity>?
}
