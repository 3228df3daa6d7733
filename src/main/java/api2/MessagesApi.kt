/*
 * Wraps the inbox endpoints: counting unread messages, paging the list, opening a conversation,
 * marking or deleting messages, and sending a multipart message. Every method returns a Response,
 * so error statuses are handled by the caller.
 */
package api2

import com.telbelia.dynamicsapi.data.response.messages.MessagesItem
import com.telbelia.dynamicsapi.data.response.messages.MessagesResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

interface MessagesApi {

    /**
     * A list of ids becomes repeated ids[] parameters, so ["3","7"] gives ids[]=3&ids[]=7. A null
     * list drops them, so isAll is sent alone. The POST carries no body.
     */
    @POST("Message/Read")
    suspend fun markMessagesRead(
        @Query("ids[]") messageId: List<String>?,
        @Query("isAll") allMessages: Boolean
    ): Response<ResponseBody>

    @GET("Message/UnreadesCount")
    suspend fun getUnreadCount(): Response<Int>

    @GET("Message/Get")
    suspend fun getMessages(
        @Query("skipCount") skipCount: Int,
        @Query("takeCount") takeCount: Int,
    ): Response<MessagesResponse>

    /**
     * Same query rules as markMessagesRead, sent as a DELETE.
     */
    @DELETE("Message/Delete")
    suspend fun deleteMessages(
        @Query("ids[]") messageIds: List<String>?,
        @Query("isAll") allMessages: Boolean
    ): Response<ResponseBody>

    @GET("Message/Messages")
    suspend fun getConversationMessages(
        @Query("id") id: String
    ): Response<List<MessagesItem>>

    @Multipart
    @POST("Message/Send")
    suspend fun sendMessage(
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<MessagesItem?>

}
