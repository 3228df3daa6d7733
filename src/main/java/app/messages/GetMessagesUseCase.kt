package app.messages

import androidx.paging.PagingData
import app.messaging.MessageRepository
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.telbelia.universalapi.data.GetMessagesParams
import kotlinx.coroutines.flow.Flow

class GetMessagesUseCase(
    private val repository: MessageRepository,
) : MessagesApi {

    override suspend fun fetchMessages(params: GetMessagesParams): Flow<PagingData<MessageItemEntity>> {
        return repository.getMessages(params).flow
    }
}
