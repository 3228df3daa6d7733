package app.socket

import app.command.CommandType
import app.command.LegacyCommandType
import app.command.TreeType
import app.model.SetUpSocketSettings
import app.model.SocketResponse
import app.model.Sport2
import app.model.SportTreeRequest
import app.service.SocketService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class OblaTixRepository(
    private val client: OblaTixClient
) : SocketService {

    companion object {
        private val messageIds = listOf(1, 2, 3, 37, 80, 702, 217797, 312839, 312843, 312840, 312842)
    }

    override suspend fun sendMessage(message: String): Any {
        return client.connect(message)
    }

    override suspend fun sendRequest(key: String, id: Int, newValue: String): Boolean {
        // The order key, id, 1, newValue is the positional layout the server reads from type.
        val type = listOf(key, id, 1, newValue)

        val request = SetUpSocketSettings(
            command = CommandType.SetSettings.getCommandCode(),
            messageId = LegacyCommandType.GetSettings.getCommandCode(),
            type = type
        )
        // Replies are matched by messageId, so the pending entry is keyed by the same GetSettings
        // code put into the request, not by the SetSettings command.
        val messageId = LegacyCommandType.GetSettings.getCommandCode()

        val response: SocketResponse<Boolean>? = run {
            if (client.webSocket == null) {
                println("WebSocket is not connected.")
                return@run null
            }
            // A still pending request with the same id is failed instead of sending a new one
            val existing = client.pendingRequests[messageId]
            // This call then returns null as well, so neither caller gets a response.
            if (existing != null && existing.deferred.isActive) {
                existing.deferred.completeWith(
                    Result.failure(Exception("You already have a request with this id. MessageId = $messageId"))
                )
                return@run null
            }
            val deferred = CompletableDeferred<SocketResponse<Boolean>>()
            val responseSerializer = SocketResponse.serializer(Boolean.serializer())
            val bytes = w60.a_2.e.b(SetUpSocketSettings.serializer(), request)
            // Registered before sending so that a fast reply already finds its entry.
            client.pendingRequests[messageId] = PendingRequest(deferred, responseSerializer)
            client.outgoing.send(bytes)
            // finally runs after success too; completeWith on an already completed deferred has no
            // effect, so the timeout failure only lands if await ended while it was still active.
            try {
                deferred.await()
            } catch (e: Exception) {
                e.printStackTrace()
                client.pendingRequests.remove(messageId)
                deferred.completeWith(Result.failure(e))
                null
            } finally {
                client.pendingRequests.remove(messageId)
                deferred.completeWith(Result.failure(Exception("Request timed out")))
            }
        }

        // Not connected, a duplicate id or a failed wait all yield false.
        return response?.isSuccessful ?: false
    }

    override suspend fun fetchTree(treeType: TreeType): List<Sport2>? {
        val messageId = LegacyCommandType.GetTree.getCommandCode()
        val request = SportTreeRequest(
            type = listOf(treeType.ordinal),
            command = CommandType.GetTree.getCommandCode(),
            messageId = messageId
        )

        val response: SocketResponse<List<Sport2>>? = run {
            if (client.webSocket == null) {
                println("WebSocket is not connected.")
                return@run null
            }
            // A still pending request with the same id is failed instead of sending a new one
            val existing = client.pendingRequests[messageId]
            if (existing != null && existing.deferred.isActive) {
                existing.deferred.completeWith(
                    Result.failure(Exception("You already have a request with this id. MessageId = $messageId"))
                )
                return@run null
            }
            val deferred = CompletableDeferred<SocketResponse<List<Sport2>>>()
            val responseSerializer = SocketResponse.serializer(ListSerializer(Sport2.serializer()))
            val bytes = w60.a_2.e.b(SportTreeRequest.serializer(), request)
            client.pendingRequests[messageId] = PendingRequest(deferred, responseSerializer)
            client.outgoing.send(bytes)
            try {
                deferred.await()
            } catch (e: Exception) {
                e.printStackTrace()
                client.pendingRequests.remove(messageId)
                deferred.completeWith(Result.failure(e))
                null
            } finally {
                client.pendingRequests.remove(messageId)
                deferred.completeWith(Result.failure(Exception("Request timed out")))
            }
        }

        // Null when not connected, on a duplicate id or when the wait failed.
        return response?.body
    }
}
