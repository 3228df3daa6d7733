package app.messages

import app.messaging.MessageRepository
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MarkMessagesUseCase(
    private val repository: MessageRepository,
) : ListFetcher {

    override fun fetchList(messages: List<String>?, markAll: Boolean): Flow<Boolean> {
        return flow<Boolean> {
            val messagesIds = if (markAll) null else (messages?.takeIf { it.isNotEmpty() } ?: return@flow)
            val result = repository.markMessages(messages = messagesIds, markAll = markAll)

            if (result is Result2.Error)
                throw result.error

            emit(true)
        }
    }
}
