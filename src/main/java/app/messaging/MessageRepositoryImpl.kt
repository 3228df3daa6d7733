/*
 * Serves messages from one of two backends, chosen by a build flag. The client inbox API returns
 * wrapped responses whose data field is cast to the expected type. The new platform API returns
 * HTTP responses that are checked with isSuccessful and read with body(). Unread count, mark and
 * delete wrap their outcomes in Result2, while create and detail return entities or null. Paged
 * lists go through an inner paging source, which turns page numbers into skip offsets and calls
 * fetchMessages for each page.
 */
package app.messaging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api2.MessagesApi
import app.api2.ClientInboxApi
import app.extensions.PagingErrorFactory
import app.mapper.toMessageItemEntity
import app.mapper.toMessagesPage
import app.mapper.toUniversalMessageItemEntity
import app.mapper.toUniversalMessagesPage
import app.message.MessageEntity
import app.network.body.toTextRequestBody
import app.network.result.Result2
import app.network.result.Result2.Error
import app.network.result.Result2.Success
import app.util4.intOrZero
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.messages.CreateMessageRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.GetMessagesParams
import com.telbelia.universalapi.data.request.messages.DeleteMessagePayload
import com.telbelia.universalapi.data.request.messages.DetailMessagePayload
import com.telbelia.universalapi.data.request.messages.ReadMessagePayload
import com.telbelia.universalapi.data.request.messages.SendMessagePayload
import com.telbelia.universalapi.data.response.messages.MessagesItem
import com.telbelia.universalapi.data.response.messages.MessagesResponse
import com.telbelia.universalapi.data.response.messages.UnreadMessagesCountResponse
import java.io.IOException
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * isNewPlat is read once for each instance, so every call on one repository goes to the same
 * backend.
 */
class MessageRepositoryImpl(
    private val newPlatMessageService: MessagesApi,
    private val clientMessageService: ClientInboxApi,
) : MessageRepository {

    // Chooses between the new platform API and the client inbox API.
    private val isNewPlat: Boolean = BuildConfigApp.IS_NEW_PLAT

    /**
     * On the new platform path, any thrown exception is caught and returned as an Error. On the
     * client path, exceptions from the call propagate to the caller. Success may hold a null count
     * when the response has no data.
     */
    override suspend fun getUnreadCount(): Result2<Int?> {
        return if (!isNewPlat) {
            clientMessageService.getClientUnreadMessagesCount()
                .let { response ->
                    if (response.isSuccess()) {
                        // A null data field gives a null count. Data of any other type makes the
                        // cast throw ClassCastException.
                        val data = response.data as UnreadMessagesCountResponse?
                        Success(data?.unreadMessagesCount)
                    } else {
                        Error(APIError(response.getError()))
                    }
                }
        } else {
            try {
                newPlatMessageService.getUnreadCount().let { response ->
                    if (response.isSuccessful) {
                        Success(response.body())
                    } else {
                        Error(APIError(response.errorBody()?.string()))
                    }
                }
            } catch (e: Exception) {
                Error(APIError(e.message))
            }
        }
    }

    /**
     * On the client path, the entity is built from the returned id plus the subject and message
     * that were sent, not from text echoed by the server. The id is null when the response has no
     * data. On the new platform path, the result is null when the response has no body.
     */
    override suspend fun createMessage(request: CreateMessageRequest): MessageItemEntity? {
        return if (!isNewPlat) {
            val payload = SendMessagePayload(
                subject = request.subject,
                message = request.message,
                parentId = request.parentId
            )
            val data = clientMessageService.sendMessageToUser(payload)
            val messagesItem = data.data as MessagesItem?
            MessageItemEntity(
                messagesItem?.id,
                payload.subject,
                payload.message,
            )
        } else {
            val map: MutableMap<String, RequestBody> = mutableMapOf(
                "subject" to request.subject.toTextRequestBody(),
                "message" to request.message.toTextRequestBody(),
                "type" to request.type.toTextRequestBody(),
            )
            // The parentId part is added only when it is non-null, so a top-level message sends
            // just subject, message and type.
            request.parentId?.let { map["parentId"] = it.toTextRequestBody() }

            val data = newPlatMessageService.sendMessage(map).body()
            data?.toMessageItemEntity()
        }
    }

    /**
     * The client path returns the message followed by its replies. The new platform path maps the
     * conversation messages in the order the server sends them, and returns null when there is no
     * body.
     */
    override suspend fun getMessageById(id: String): List<MessageItemEntity>? {
        return if (!isNewPlat) {
            fetchMessageDetail(id)
        } else {
            newPlatMessageService.getConversationMessages(id).body()?.map { messageDto ->
                messageDto.toMessageItemEntity()
            }
        }
    }

    private suspend fun fetchMessageDetail(id: String): List<MessageItemEntity>? {
        val response =
            clientMessageService.readClientChatMessage(DetailMessagePayload(id))
        val messagesData = response.data as MessagesItem?

        return if (response.isSuccess() && messagesData != null) {
            // Null replies become an empty list and null items are dropped. For example, replies
            // [a, null, b] give [message, a, b].
            val replies = messagesData.replies?.mapNotNull { item ->
                item?.toUniversalMessageItemEntity()
            } ?: emptyList()

            listOf(messagesData.toUniversalMessageItemEntity()) + replies
        } else {
            // A failed response and a response with no data both give null here.
            null
        }
    }

    /**
     * Each page holds params.count items. The factory builds a fresh MessagesPagingSource with the
     * same filter params each time the paging library asks for one, because a paging source is not
     * reused after it is invalidated.
     */
    override suspend fun getMessages(params: GetMessagesParams): Pager<Int, MessageItemEntity> {
        return Pager(
            config = PagingConfig(
                pageSize = params.count,
                prefetchDistance = 12,
                enablePlaceholders = true,
            ),
            pagingSourceFactory = {
                MessagesPagingSource(params)
            }
        )
    }

    /**
     * The client path sends only the id list and does not use the read flag. The new platform path
     * passes both.
     */
    override suspend fun markMessages(list: List<String>?, read: Boolean): Result2<Boolean> {
        return if (!isNewPlat) {
            clientMessageService.readClientMessages(ReadMessagePayload(list?.toMutableList())).let { response ->
                if (response.isSuccess()) {
                    Success(true)
                } else {
                    Error(APIError(response.getError()))
                }
            }
        } else {
            newPlatMessageService.markMessagesRead(list, read).let { response ->
                if (response.isSuccessful) {
                    Success(true)
                } else {
                    Error(APIError(response.errorBody()?.string()))
                }
            }
        }
    }

    /**
     * Whichever service is used, its response becomes a Success or an Error, and flag reaches only the new
     * platform call.
     */
    override suspend fun deleteMessages(list: List<String>?, flag: Boolean): Result2<Any?> {
        val response = if (isNewPlat) {
            newPlatMessageService.deleteMessages(list, flag)
        } else {
            clientMessageService.deleteClientChatMessages(DeleteMessagePayload(list?.toMutableList()))
        }
        // Success always carries true, not the response body.
        return if (response.isSuccessful) Success(true) else Error(APIError(response.errorBody()?.string()))
    }

    /**
     * Returns null when the client data or the new platform body is missing; the paging source
     * turns that null into an error result. The new platform call uses only skipCount and count
     * from params.
     */
    suspend fun fetchMessages(params: GetMessagesParams): MessageEntity? {
        return if (!isNewPlat) {
            val responseData =
                clientMessageService.getClientMessages(params).data as MessagesResponse?
            responseData?.toUniversalMessagesPage()
        } else {
            val response = newPlatMessageService.getMessages(params.skipCount, params.count).body()
            response?.toMessagesPage()
        }
    }

    /**
     * Declared inner so that load can call the outer repository's fetchMessages.
     */
    private inner class MessagesPagingSource(
        private val filterParams: GetMessagesParams,
    ) : PagingSource<Int, MessageItemEntity>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageItemEntity> {
            return try {
                // The key is a page number, and the first load uses page 0.
                val currentPage = params.key ?: 0
                // For example, with count 20, page 2 requests skipCount 40.
                val pageData = filterParams.copy(skipCount = currentPage * filterParams.count)
                val messages = fetchMessages(pageData) ?: return PagingErrorFactory.createError()
                val messageList = messages.messages ?: emptyList()
                // A missing count becomes 0, which makes nextKey null and ends paging.
                val totalItems = messages.count.intOrZero()

                // Another page exists only while the server reports more items than were loaded.
                val nextKey = if (messages.hasNext && messageList.isNotEmpty() && totalItems > messageList.size) {
                    // For example, with hasNext true, 20 items loaded and a count of 45, the next
                    // key is currentPage + 1.
                    currentPage + 1
                } else {
                    null
                }

                LoadResult.Page(
                    data = messageList,
                    prevKey = if (currentPage == 0) null else currentPage - 1,
                    nextKey = nextKey
                )
            } catch (e: IOException) {
                PagingErrorFactory.createError()
            } catch (e: HttpException) {
                PagingErrorFactory.createError()
            }
        }

        /**
         * Finds the page nearest the anchor position and recovers its own number from a
         * neighbouring key. For example, prevKey 2 gives 3, and nextKey 5 gives 4. With no anchor
         * the result is null, and the refresh then starts at page 0.
         */
        override fun getRefreshKey(state: PagingState<Int, MessageItemEntity>): Int? {
            val anchorPosition = state.anchorPosition ?: return null
            state.closestPageToPosition(anchorPosition)?.prevKey?.let {
                return it + 1
            }
            state.closestPageToPosition(anchorPosition)?.nextKey?.let {
                return it - 1
            }
            return null
        }
    }


}
