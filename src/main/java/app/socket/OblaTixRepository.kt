/*
 * Sends settings and tree requests through an OblaTixClient and suspends until the matching reply
 * arrives. Each request is encoded to JSON bytes. It is then registered in the client's
 * pendingRequests map under its message id, together with a CompletableDeferred and the serializer
 * for the expected reply, and pushed into client.outgoing. Only one request per id may be in
 * flight, and the entry is removed once the await ends. A missing socket, a duplicate id or a
 * failed await gives false or null instead of throwing.
 */
package app.socket

import app.command.CommandType
import app.command.LegacyCommandType
import app.command.TreeType
import app.model.SetUpSocketSettings
import app.model.SocketResponse
import app.model.Sport
import app.model.SportTreeRequest
import app.service.SocketService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.SerializersModule

/**
 * Works directly on the client's socket, pendingRequests map and outgoing channel, so it shares
 * that state with the client.
 */
class OblaTixRepository(
    private val client: OblaTixClient
) : SocketService {

    companion object {
        private val messageIds = listOf(1, 2, 3, 37, 80, 702, 217797, 312839, 312843, 312840, 312842)

        /** Writes the mixed DATA values of SetUpSocketSettings as JSON numbers, booleans or strings. */
        private object DataValueSerializer : KSerializer<Any> {
            // Borrows the JsonPrimitive descriptor, so each value is described as one JSON
            // primitive.
            override val descriptor: SerialDescriptor = JsonPrimitive.serializer().descriptor

            override fun serialize(encoder: Encoder, value: Any) {
                // Numbers and booleans keep their JSON type and anything else becomes a string, so
                // listOf("mode", 5, 1, "on") is written as ["mode",5,1,"on"].
                val primitive = when (value) {
                    is Number -> JsonPrimitive(value)
                    is Boolean -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
                encoder.encodeSerializableValue(JsonPrimitive.serializer(), primitive)
            }

            // Reading back keeps only the primitive's content string, so a written 5 is returned
            // as "5", not an Int.
            override fun deserialize(decoder: Decoder): Any =
                decoder.decodeSerializableValue(JsonPrimitive.serializer()).content
        }

        private val json = Json {
            // Registers DataValueSerializer as the contextual serializer for Any, which lets the
            // mixed-type data list be encoded.
            serializersModule = SerializersModule { contextual(Any::class, DataValueSerializer) }
        }
    }

    override suspend fun sendMessage(message: String): Boolean {
        return client.connect(message)
    }

    override suspend fun sendRequest(key: String, id: Int, newValue: String): Boolean {
        // The payload order is key, id, a constant 1, then the new value.
        val type = listOf(key, id, 1, newValue)

        val request = SetUpSocketSettings(
            commandCode = CommandType.SetSettings.commandCode,
            id = LegacyCommandType.GetSettings.commandCode,
            data = type
        )
        // Keys pendingRequests so the reply can be matched to this call.
        val messageId = LegacyCommandType.GetSettings.commandCode

        val response: SocketResponse<Boolean>? = run {
            if (client.socket == null) {
                println("WebSocket is not connected.")
                return@run null
            }
            // A still pending request with the same id is failed instead of sending a new one
            val existing = client.pendingRequests[messageId]
            // Both calls lose here: the earlier waiter is failed, and this call returns null
            // without sending anything.
            if (existing != null && existing.deferred.isActive) {
                existing.deferred.completeWith(
                    Result.failure(Exception("You already have a request with this id. MessageId = $messageId"))
                )
                return@run null
            }
            val deferred = CompletableDeferred<Any?>()
            val responseSerializer = SocketResponse.serializer(Boolean.serializer())
            val bytes = json.encodeToString(SetUpSocketSettings.serializer(), request).encodeToByteArray()
            // The entry is registered before sending, so a fast reply still finds it.
            client.pendingRequests[messageId] = DeferredEntry(deferred, responseSerializer)
            client.outgoing.send(bytes)
            try {
                // The cast checks only the SocketResponse class, not its type argument. An
                // exception from the await or the cast is caught below.
                deferred.await() as SocketResponse<Boolean>
            } catch (e: Exception) {
                e.printStackTrace()
                client.pendingRequests.remove(messageId)
                deferred.completeWith(Result.failure(e))
                null
            } finally {
                // This also runs after success. Completing an already completed deferred has no
                // effect, so in that case this step only clears the map entry.
                client.pendingRequests.remove(messageId)
                deferred.completeWith(Result.failure(Exception("Request timed out")))
            }
        }

        // Returns false when there is no socket, when the id is a duplicate, or when the await
        // failed.
        return response?.isSuccessful ?: false
    }

    override suspend fun fetchTree(treeType: TreeType): List<Sport>? {
        val messageId = LegacyCommandType.GetTree.commandCode
        val request = SportTreeRequest(
            data = listOf(treeType.ordinal),
            commandCode = CommandType.GetTree.commandCode,
            messageId = messageId
        )

        val response: SocketResponse<List<Sport>>? = run {
            if (client.socket == null) {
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
            val deferred = CompletableDeferred<Any?>()
            val responseSerializer = SocketResponse.serializer(ListSerializer(Sport.serializer()))
            val bytes = json.encodeToString(SportTreeRequest.serializer(), request).encodeToByteArray()
            // Follows the same register-then-send order as sendRequest, with a list-of-Sport reply
            // serializer.
            client.pendingRequests[messageId] = DeferredEntry(deferred, responseSerializer)
            client.outgoing.send(bytes)
            try {
                deferred.await() as SocketResponse<List<Sport>>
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

        // Returns null in every case where sendRequest returns false.
        return response?.body
    }
}
