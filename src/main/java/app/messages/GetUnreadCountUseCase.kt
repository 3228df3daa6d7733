package app.messages

import app.messaging.MessageRepository
import app.network.result.Result2 as Result

class GetUnreadCountUseCase(
    private val repository: MessageRepository,
) : StatusFetcher {

    override suspend fun fetchStatus(): Int {
        val result = repository.getUnreadCount()

        return if (result is Result.Success) {
            result.data ?: 0
        } else {
            0
        }
    }
}
