/*
 * Serves session data from the client service on the old platform or from the account sessions
 * service on the new one, and maps both into shared entity types. On the new platform a read
 * yields null when the HTTP response is unsuccessful. On the old platform it yields null when data
 * is null.
 */
package app.identity.session

import api2.SessionsApi
import app.api2.ClientApi
import app.mapper.toActiveSession
import app.mapper.toPlatformSessionInfo
import app.mapper.toSession
import app.mapper.toSessionInfo
import com.selvetia.data.configs.BuildConfigApp
import security.ActiveSessionsEntity
import security.SecurityLogEntity

class SessionsRepositoryImpl(
    private val platAccountSessionsService: SessionsApi,
    private val platClientService: ClientApi
) : SessionApi {

    /**
     * Read once at construction, so every call on this instance goes to the same backend.
     */
    private val isNewPlat = BuildConfigApp.IS_NEW_PLAT

    override suspend fun fetchSessionToken(): List<SecurityLogEntity>? =
        if (!isNewPlat) platClientService.getClientLastTenLoginIp().data?.map {
            it.toPlatformSessionInfo()
        } else platAccountSessionsService.getSecurityHistory().takeIf {
            it.isSuccessful
        }?.body()?.map {
            it.toSessionInfo()
        }

    override suspend fun sendSessionKeys(channel: Array<String>): Boolean {
        val response = if (!isNewPlat) {
            platClientService.endClientWhiteListedDeviceSession(body = channel)
        } else {
            platAccountSessionsService.quitSessions(ids = channel)
        }
        // Returns true whenever the call yields a response object; its status and body are not
        // inspected.
        return response !== null
    }

    override suspend fun closeSession(): List<ActiveSessionsEntity>? = if (!isNewPlat) {
        platClientService.getClientWhiteListedDevices().data?.map {
            it.toSession()
        }
    } else {
        platAccountSessionsService.getActiveSessions().takeIf { it.isSuccessful }
            ?.body()?.map {
                it.toActiveSession()
            }
    }
}
