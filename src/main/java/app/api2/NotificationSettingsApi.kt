/*
 * Declares suspend Retrofit POSTs that update client app data and that read and save the client's
 * GDPR-related settings, each returning parsed ResponseData.
 */
package app.api2

import com.telbelia.dynamicsapi.data.request.notifications.ClientAppDataPayload
import com.telbelia.dynamicsapi.data.request.notifications.SaveClientNotificationsSettingsRequest
import com.telbelia.dynamicsapi.data.response.notification.ClientNotificationsSettingsResponse
import com.telbelia.dynamicsapi.data.response.notification.SaveClientNotificationSettingsResponse
import com.telbelia.universalapi.data.response.base.ResponseData
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationSettingsApi {

    /**
     * The reply is typed ResponseData<Any>, so the payload has no fixed model and callers can rely
     * only on the wrapper's fields.
     */
    @POST(value = "Client/UpdateClientAppData")
    suspend fun updateClientAppData(
        @Body clientAppDataPayload: ClientAppDataPayload?
    ): ResponseData<Any>

    @POST(value = "Client/SaveClientGdprSettingsV2")
    suspend fun saveClientGdprSettings(
        @Body request: SaveClientNotificationsSettingsRequest
    ): ResponseData<SaveClientNotificationSettingsResponse>

    @POST(value = "Client/GetClientGdprSettingsV2")
    suspend fun getClientGdprSettings(
    ): ResponseData<ClientNotificationsSettingsResponse>

}
