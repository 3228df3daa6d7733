package app.messaging

import androidx.paging.Pager
import app.network.result.Result2
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.telbelia.dynamicsapi.data.request.messages.CreateMessageRequest
import com.telbelia.universalapi.data.GetMessagesParams

/**
 * The player's messages, as the app/messages use cases ask for them; MessageRepositoryImpl talks to
 * the back end. A null list of ids with the all flag set means every message.
 */
interface MessageRepository {

    suspend fun getMessages(params: GetMessagesParams): Pager<Int, MessageItemEntity>

    suspend fun getMessageById(id: String): List<MessageItemEntity>?

    suspend fun createMessage(request: CreateMessageRequest): MessageItemEntity?

    suspend fun markMessages(messages: List<String>?, markAll: Boolean): Result2<Boolean>

    suspend fun deleteMessages(messages: List<String>?, deleteAll: Boolean): Result2<Any?>

    suspend fun getUnreadCount(): Result2<Int?>
}
