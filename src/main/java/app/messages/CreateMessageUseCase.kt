package app.messages

import app.mapper.toCreateMessageRequest
import app.message.ComposeMessageData
import app.messaging.MessageRepository
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateMessageUseCase(
    private val repository: MessageRepository,
) : ProfileFetcher {

    override fun fetch(messageData: ComposeMessageData): Flow<MessageItemEntity> {
        return flow {
            val data = repository.createMessage(messageData.toCreateMessageRequest())
            emit(data ?: MessageItemEntity(id = "", title = ""))
        }
    }
}
