/*
 * Reads and writes the account's notification preferences at one path. GET returns the stored
 * settings and POST sends a request body to the same path. Both are wrapped in Response, so HTTP
 * errors do not throw.
 */
package api2

import com.telbelia.dynamicsapi.data.request.notifications.NotificationPreferencesRequest
import com.telbelia.dynamicsapi.data.response.notification.NotificationPreferencesResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NotificationPreferencesApi {

    @POST(
        "Account/NotificationPreferencesSettings"
    )
    suspend fun updateNotificationPreferences(
        @Body
        request: NotificationPreferencesRequest
    ): Response<ResponseBody>

    @GET("Account/NotificationPreferencesSettings")
    suspend fun getNotificationPreferences(): Response<NotificationPreferencesResponse>
}
