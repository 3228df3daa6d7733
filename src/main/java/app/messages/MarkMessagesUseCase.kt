package app.messages

import app.messaging.MessageRepository
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MarkMessagesUseCase(
    private val repository: MessageRepository,
) : ListFetcher {

    override fun fetchList(messages: List<String>?, markAll: Boolean): Flow<Boolean> {
        return flow<Boolean> {
            val messagesIds = if (markAll) null else (messages?.takeIf { it.isNotEmpty() } ?: return@flow)
            val result = repository.markMessages(messages = messagesIds, markAll = markAll)

            if (!result.isSuccessful)
                throw APIError(result.errorBody()?.string())

            emit(true)
        }
    }
}
