/*
 * Suspending notification calls. The player update returns a Retrofit Response with a String body,
 * and its by-id variant returns the raw ResponseBody.
 */
package app.notification2

import com.telbelia.dynamicsapi.data.request.notifications.ClientAppDataPayload
import com.telbelia.dynamicsapi.data.request.notifications.UpdateNotificationPlayerRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import okhttp3.ResponseBody
import retrofit2.Response

interface NotificationApi {

    suspend fun updatePlayer(
            request: UpdateNotificationPlayerRequest): Response<String>

    suspend fun updatePlayerById(
            playerId: String,
            request: UpdateNotificationPlayerRequest): ResponseBody

    /**
     * startDate is a plain String; nothing here checks its format or whether page and size are
     * positive.
     */
    suspend fun fetchNotifications(
            page: Int,
            startDate: String,
            size: Int): ResponseData<Any?>

    /**
     * Returns the parsed ResponseData wrapper rather than a raw response.
     */
    suspend fun sendClientAppData(
            payload: ClientAppDataPayload): ResponseData<Any>
}
