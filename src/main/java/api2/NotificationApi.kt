/*
 * Declares Retrofit calls for push notifications and device registration: reporting a mass
 * message's status, and registering or updating a device with the same
 * UpdateNotificationPlayerRequest payload. The return types differ, so error handling differs too:
 * Response<String> reports failures as values, while the bare return types throw on a non-2xx
 * status.
 */
package api2

import com.telbelia.dynamicsapi.data.request.notifications.UpdateNotificationPlayerRequest
import com.telbelia.dynamicsapi.data.request.notifications.UpdateNotificationStatusRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationApi {

    /**
     * With encoded = true the ID is inserted into the path without percent-encoding; an Int only
     * ever yields digits and possibly a minus sign.
     */
    @POST("notification/PushNotifications/{massMessageId}/Status")
    suspend fun updateNotificationStatus(@Path("massMessageId", encoded = true) massMessageId: Int, @Body updateNotificationStatusRequest: UpdateNotificationStatusRequest): ResponseData<Any?>

    @POST("Devices/Guest")
    suspend fun registerGuestDevice(@Body updateNotificationPlayerRequest: UpdateNotificationPlayerRequest): Response<String>

    /**
     * The deviceId string is placed into the path as-is because encoded = true skips
     * percent-encoding, and the bare ResponseBody return throws on a non-2xx status.
     */
    @POST("Devices/{deviceId}")
    suspend fun updateDevice(@Path("deviceId", encoded = true) deviceId: String, @Body updateNotificationPlayerRequest: UpdateNotificationPlayerRequest): ResponseBody

}
