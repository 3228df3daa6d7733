/*
 * Declares Retrofit calls to the Account service for a player's sessions: reading security history
 * and active sessions, and ending sessions by their IDs.
 */
package api2

import com.telbelia.dynamicsapi.data.response.security.ActiveSessionsResponseItem
import com.telbelia.dynamicsapi.data.response.security.SecurityResponseItem
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SessionsApi {

    @GET("Account/Sessions/History")
    suspend fun getSecurityHistory(): Response<List<SecurityResponseItem>>

    /**
     * The IDs form the request body and are serialized by the configured converter; the bare
     * ResponseBody return means a non-2xx status throws.
     */
    @POST("Account/QuitSessions")
    suspend fun quitSessions(@Body ids: Array<String>): ResponseBody

    /**
     * Active sessions come from GetSessionsHistory, a different path from the Sessions/History
     * read above.
     */
    @GET("Account/GetSessionsHistory")
    suspend fun getActiveSessions(): Response<List<ActiveSessionsResponseItem>>

}
