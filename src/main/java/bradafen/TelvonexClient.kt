/*
 * Keeps one WebSocket to a Telvonex server and pairs each outgoing request with its reply by cid.
 * connect opens the socket, starts a coroutine that drains a channel of outgoing text onto it, and
 * parks a waiter under the key "-11" for onOpen to complete. sendRequest registers a deferred
 * under its request id, queues the JSON, then suspends until onMessage completes the matching
 * entry, while onFailure fails every waiter. Incoming cid 1 is answered with a handshake, and cid
 * 110 with popups enabled updates the shared user-data flow instead of completing a waiter.
 */
package bradafen

import com.selvetia.websocket.telvonex.data.InboxParams
import com.selvetia.websocket.telvonex.data.TelvonexUserData
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object TelvonexClient {

    //region Variables

    private var socket: WebSocket? = null
    private var scope: CoroutineScope? = null
    /**
     * Replaced by the uid given to connect and sent in every handshake.
     */
    private var uuid: String = UUID.randomUUID().toString()

    private val clientLazy: Lazy<OkHttpClient> = lazy { createOkHttpClient() }

    private val userDataStateLazy: Lazy<MutableStateFlow<TelvonexUserData?>> =
        lazy { createUserDataState() }

    /**
     * A rendezvous channel, so send in sendRequest suspends until runSendLoop takes the message.
     */
    private val messageChannel: Channel<String> = Channel()

    private val socketListener: SocketListener = SocketListener()

    /**
     * Keys are reply cid strings; "-11" is kept for the open event.
     */
    private val pendingRequests = ConcurrentHashMap<String, CompletableDeferred<String>>()

    //endregion

    //region Lifecycle

    private fun createUserDataState(): MutableStateFlow<TelvonexUserData?> {
        return MutableStateFlow(null)
    }

    /**
     * A read timeout of zero turns it off, so a quiet socket is not dropped by OkHttp.
     */
    private fun createOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(0, TimeUnit.MILLISECONDS).build()

    private val client: OkHttpClient
        get() = clientLazy.value

    private val userDataState: MutableStateFlow<TelvonexUserData?>
        get() = userDataStateLazy.value

    //endregion

    //region Public methods

    suspend fun connect(url: String, uid: String): String? {
        // Set first, since the handshake sent on an incoming cid 1 reads it.
        uuid = uid

        val connected: CompletableDeferred<String>?
        if (socket == null) {
            val request = Request.Builder().url(url).build()

            connected = CompletableDeferred()

            socket = client.newWebSocket(request, socketListener)

            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

            scope?.launch {
                runSendLoop()
            }

            // onOpen completes this entry with the HTTP response message; onFailure completes it
            // exceptionally, so await then throws.
            pendingRequests["-11"] = connected
        } else {
            println("WebSocket already connected.")
            connected = null
        }

        // Null when a socket already exists, otherwise suspends until open or failure.
        return connected?.await()
    }

    fun disconnect() {
        // Cancelling the scope ends runSendLoop before the socket is closed.
        scope?.cancel()

        userDataState.value = null
        pendingRequests.clear()
        scope = null
        socket?.close(1000, "Client disconnected")
        socket = null
    }

    suspend fun isConnected(): Boolean {
        return socket != null && scope != null
    }

    suspend fun sendRequest(json: String, requestId: String): String? {
        if (socket == null) {
            println("WebSocket is not connected.")
            return null
        }

        // requestId must equal the cid of the server's reply, since onMessage matches on cid. The
        // waiter stands before the request goes, so that a quick reply finds it.
        val reply = CompletableDeferred<String>()
        pendingRequests[requestId] = reply
        messageChannel.send(json)

        return reply.await()
    }

    fun setUserData(telvonexUserData: TelvonexUserData) {
        userDataState.value = telvonexUserData
    }

    fun getUserDataFlow(): StateFlow<TelvonexUserData?> {
        return userDataState
    }

    fun setPopupEnabled(enabled: Boolean = true) {
        // The safe call leaves a null state as null, so this does nothing until setUserData has
        // run.
        userDataState.update {
            it?.copy(enablePopUp = enabled)
        }
    }

    fun disablePopUp() {
        userDataState.update {
            // Only inboxParams is cleared; the enablePopUp flag keeps its value.
            it?.copy(inboxParams = null)
        }
    }

    //endregion

    //region Private methods

    private fun createHandshake(): JSONObject {
        return JSONObject().apply {
            put("cid", 2)
            put("ts", System.currentTimeMillis())
            put("uuid", uuid)
        }
    }

    /**
     * coroutineScope supplies isActive; cancelling the outer scope also makes receive throw and
     * end the loop.
     */
    private suspend fun runSendLoop() = coroutineScope {
        while (isActive) {
            val message = messageChannel.receive()
            println("Telvonex send message: $message")
            socket?.send(message)
        }
    }

    //endregion

    //region Private nested classes

    private class SocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            println("WebSocket connection opened")

            pendingRequests["-11"]?.complete(response.message)
            pendingRequests.remove("-11")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            println("Telvonex Received message: $text")

            val response = JSONObject(text)

            // A message without cid yields an empty string and so usually matches no waiter.
            val cId = response.optString("cid")

            val activityType = response.optInt("activityType")

            // For example {"cid":1} is answered at once with {"cid":2,"ts":...,"uuid":...} and
            // completes nothing.
            if (cId == "1") {
                webSocket.send(createHandshake().toString())
                return
            }

            // With popups disabled, cid 110 falls through to the waiter lookup below like any
            // other reply.
            if (cId == "110" && userDataState.value?.enablePopUp == true) {
                when (activityType) {
                    30 -> {
                        // The stored popup body is the whole message with bcid 3 added.
                        response.put("bcid", 3)

                        userDataState.value = getUserDataFlow().value?.copy(
                            popUpBody = response.toString()
                        )
                        return
                    }

                    31 -> {
                        // A params object that fails to parse is swallowed, leaving the state
                        // unchanged.
                        runCatching {
                            val objectMapper = ObjectMapper()
                            val inboxParam = response.optJSONObject("params")
                            val inboxModel: InboxParams =
                                objectMapper.readValue(inboxParam?.toString(), InboxParams::class.java)

                            // As with the popup body, a null state stays null, so nothing is
                            // stored before setUserData.
                            userDataState.value = getUserDataFlow().value?.copy(
                                inboxParams = inboxModel
                            )
                        }

                        return
                    }

                    else -> return
                }
            }

            // Completes the first waiter for this cid and removes it, so a second reply with the
            // same cid is dropped.
            pendingRequests[cId]?.complete(text)
            pendingRequests.remove(cId)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            println("WebSocket is closing: $reason")
            // Echoes the server's code to finish the close; the socket field is left set until
            // disconnect.
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Each suspended connect or sendRequest caller gets t thrown from await.
            pendingRequests.values.forEach {
                it.completeExceptionally(t)
            }

            pendingRequests.clear()

            println("WebSocket error: ${t.message}")
        }
    }

    //endregion
}
