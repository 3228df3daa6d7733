package app.messages

import app.messaging.MessageRepository
import app.network.result.Result2 as Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteMessagesUseCase(
    private val repository: MessageRepository,
) : ItemsLoader {

    override fun fetchItems(messages: List<String>?, deleteAll: Boolean): Flow<Any?> {
        return flow<Any?> {
            val messagesIds = if (deleteAll) null else (messages?.takeIf { it.isNotEmpty() } ?: return@flow)
            val result = repository.deleteMessages(messages = messagesIds, deleteAll = deleteAll)
            when (result) {
                is Result.Success -> {
                    emit(result.data)
                }

                is Result.Error -> {
                    throw result.error
                }
            }
        }
    }
}
