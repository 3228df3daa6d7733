/*
 * Declares the suspend Retrofit calls behind a client inbox: counting unread messages, listing
 * them, reading one or many, sending and deleting. Each call POSTs to a path relative to the
 * Retrofit base URL. All but the delete call return a parsed ResponseData, which Retrofit yields
 * only for successful HTTP codes; on any other code the suspend call throws.
 */
package app.api2

import com.telbelia.universalapi.data.GetMessagesParams
import com.telbelia.universalapi.data.request.messages.DeleteMessagePayload
import com.telbelia.universalapi.data.request.messages.DetailMessagePayload
import com.telbelia.universalapi.data.request.messages.ReadMessagePayload
import com.telbelia.universalapi.data.request.messages.SendMessagePayload
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.messages.MessagesItem
import com.telbelia.universalapi.data.response.messages.MessagesResponse
import com.telbelia.universalapi.data.response.messages.UnreadMessagesCountResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ClientInboxApi {

    /**
     * Sends no body, so the path alone selects what the server returns.
     */
    @POST(value = "ClientInbox/GetClientUnreadMessagesCount")
    suspend fun getClientUnreadMessagesCount(
    ): ResponseData<UnreadMessagesCountResponse>

    @POST(value = "ClientInbox/ReadClientMessages")
    suspend fun readClientMessages(
        @Body deletePayload: ReadMessagePayload
    ): ResponseData<Any>

    @POST(value = "ClientInbox/SendMessageToUser")
    suspend fun sendMessageToUser(
        @Body payload: SendMessagePayload
    ): ResponseData<MessagesItem>

    @POST(value = "ClientInbox/ReadClientChatMessage")
    suspend fun readClientChatMessage(
        @Body body: DetailMessagePayload
    ): ResponseData<MessagesItem>

    @POST(value = "ClientInbox/GetClientMessages")
    suspend fun getClientMessages(
        @Body body: GetMessagesParams
    ): ResponseData<MessagesResponse>

    /**
     * Returns the raw, unparsed body inside a Response, so no converter runs on the reply and the
     * caller checks the status itself.
     */
    @POST(value = "ClientInbox/DeleteClientChatMessages")
    suspend fun deleteClientChatMessages(
        @Body deletePayload: DeleteMessagePayload
    ): Response<ResponseBody>

}
