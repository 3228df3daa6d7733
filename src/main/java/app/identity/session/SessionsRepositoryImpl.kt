package app.identity.session

import api2.SessionsApi
import app.api2.ClientApi
import app.mapper.SecurityMapper
import app.mapper.SessionMapper
import com.selvetia.data.configs.BuildConfigApp

class SessionsRepositoryImpl(
    private val platAccountSessionsService: SessionsApi,
    private val platClientService: ClientApi
) : SessionApi {

    /**
     * Read once per instance; every method branches on this same value.
     */
    private val isNewPlat = BuildConfigApp.IS_NEW_PLAT

    /**
     * Old platform yields null when the response carries no data; new platform yields null when
     * the call is unsuccessful.
     */
    override suspend fun fetchSessionToken(): List<SessionInfo>? =
        if (!isNewPlat) platClientService.getClientLastTenLoginIp().data?.map {
            SecurityMapper.toPlatformSessionInfo(it)
        } else platAccountSessionsService.getSecurityHistory().takeIf {
            it.isSuccessful()
        }?.body()?.map {
            SecurityMapper.toSessionInfo(source = it)
        }

    override suspend fun sendSessionKeys(keys: Array<String>): Boolean {
        val response = if (!isNewPlat) {
            platClientService.endClientWhiteListedDeviceSession(arrayOfClientSessionId = keys)
        } else {
            platAccountSessionsService.quitSessions(quitSessionsRequest = keys)
        }
        // Any non-null response counts as success; its contents are not inspected.
        return response !== null
    }

    /**
     * Returns the active or whitelisted device sessions, null under the same rules as above.
     */
    override suspend fun closeSession(): List<Session>? = if (!isNewPlat) {
        platClientService.getClientWhiteListedDevices().data?.map {
            SessionMapper.toSession(session = it)
        }
    } else {
        platAccountSessionsService.getActiveSessions().takeIf { it.isSuccessful() }
            ?.body()?.map {
                SessionMapper.toActiveSession(source = it)
            }
    }
}
