package app.messages

import app.messaging.MessageRepository
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMessageListUseCase(
    private val repository: MessageRepository,
) : IdFetcher {

    override fun fetchById(id: String): Flow<List<MessageItemEntity>> {
        return flow {
            val data = repository.getMessageById(id)
            emit(data ?: emptyList())
        }
    }
}
