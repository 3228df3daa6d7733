/*
 * Keeps one OkHttp WebSocket open to a server, subscribes it to maintenance and user-event
 * channels, and republishes incoming messages as Kotlin flows. connect builds the socket only when
 * none exists, and the listener callbacks on this same object drive the rest. onOpen sets state 2,
 * starts a JSON ping loop and sends both subscriptions; onMessage parses the JSON and routes it by
 * its sub field; onFailure drops the socket and schedules a reconnect to the last URL.
 * updateEventRequest encrypts the event token with AES/CBC and Base64 before storing it, and the
 * stored URL, key and request live in the companion.
 */
package socket.client

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import com.selvetia.websocket.universal.plat.EventDataRequest
import com.selvetia.websocket.universal.plat.PlatSocketData
import com.selvetia.websocket.universal.plat.PlatSocketEvents
import com.selvetia.websocket.universal.plat.PlatSocketRequestTypes
import com.selvetia.websocket.universal.plat.PlatSocketResponse
import com.selvetia.websocket.universal.plat.SocketRequestCommands
import com.selvetia.websocket.universal.plat.UserEventRequest
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.net.SocketException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import app.net.UserAgentProvider

class SocketClientImpl(
    private val objectMapper: ObjectMapper
) : SocketClient, WebSocketListener() {
    /**
     * SupervisorJob stops one failed emit or ping coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // 2 while the socket is open; 4 or 5 after it has closed or failed
    private var connectionState = 4
    /**
     * With no replay, responses emitted while nothing is collecting are dropped.
     */
    private val responseFlow = MutableSharedFlow<PlatSocketResponse>()
    /**
     * Holds only the latest maintenance data, and stays null until the first maintenance message
     * arrives.
     */
    private val maintenanceFlow = MutableStateFlow<PlatSocketData?>(null)
    private var started = false
    private var pingJob: Job? = null
    private var webSocket: WebSocket? = null

    override fun connect(webSocketUrl: String) {
        // The URL is stored before anything else so reconnect can reuse it. If the socket is
        // already open, the subscriptions are resent here; otherwise onOpen sends them once the
        // handshake completes.
        lastUrl = webSocketUrl
        started = true
        Log.d("CUSocketClientImpl", webSocketUrl)
        if (isConnected()) {
            subscribeMaintenance(true)
            subscribeUserEvents(true)
        }

        if (webSocket == null) {
            // OkHttp sends protocol pings every 20 s and fails the socket if pongs stop, which
            // leads to onFailure.
            val client = OkHttpClient.Builder()
                .pingInterval(20, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url(webSocketUrl)
                .addHeader("User-Agent", UserAgentProvider.userAgent)
                .build()

            if (webSocket == null) {
                webSocket = client.newWebSocket(request, this)
            }
        }
    }

    override fun updateEventRequest(request: EventDataRequest?) {
        // A null request clears the shared request, so later subscribeUserEvents calls send
        // nothing. trim removes the newline that Base64.DEFAULT appends.
        eventRequest = request?.copy(encrypt(request.token).trim())
        subscribeUserEvents(true)
    }

    override fun getMaintenanceEvents() = maintenanceFlow.asStateFlow()

    override fun getResponses() = responseFlow.asSharedFlow()

    fun isConnected(): Boolean = connectionState == 2

    private fun encrypt(value: String): String {
        // AES accepts only 16, 24 or 32 byte keys; any other UTF-8 length makes init throw.
        val secretKey = decodeKey()
        cachedKey = secretKey

        val key: ByteArray = secretKey.toByteArray(StandardCharsets.UTF_8)
        // CBC needs an IV as long as the 16-byte AES block.
        val iv = ByteArray(16)
        val initializationVector = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), initializationVector)

        val outputStream = ByteArrayOutputStream()
        // Closing the writer also closes the cipher stream, which writes the final padded block,
        // so outputStream is read only after both use blocks end.
        CipherOutputStream(outputStream, cipher).use { cipherOutputStream ->
            OutputStreamWriter(cipherOutputStream, StandardCharsets.UTF_8).use { writer ->
                writer.write(value)
            }
        }
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
    }

    private fun decodeKey(): String {
        // Once encrypt has stored the key in cachedKey, that value is returned; otherwise the key
        // is built by parsing each comma-separated decimal into one byte.
        if (cachedKey?.isNotEmpty() == true) return cachedKey ?: ""
        // AES key as comma-separated byte values (placeholder)
        with("80, 76, 65, 67, 69, 72, 79, 76, 68, 69, 82, 95, 65, 69, 83, 95, 75, 69, 89, 95, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66") {
            // toByte throws NumberFormatException for any value outside -128..127.
            val keyBytes = split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().map {
                it.toByte()
            }.toByteArray()
            return String(keyBytes).also {
                decodedKey = it
            }
        }
    }

    private fun reconnect() {
        // Does nothing if connect was never called.
        lastUrl?.let { connect(it) }
    }

    private fun startPing() {
        // Cancelling first means an onOpen after a reconnect never leaves two loops running.
        pingJob?.cancel()
        pingJob = scope.launch {
            while (isActive) {
                // One JSON ping every 10000 ms, i.e. every 10 s, on top of the 20 s protocol
                // pings; nothing is sent while the socket is null.
                delay(10000)
                webSocket?.send("{\"command\":\"ping\"}")
                Log.d("CUSocketClientImpl", "Ping sent, result")
            }
        }
    }

    private fun stopPing() {
        pingJob?.cancel()
        pingJob = null
    }

    private fun subscribeUserEvents(enabled: Boolean) {
        // Requires a stored event request. It sends the settings command first and then the
        // subscription, in that order, on the same socket.
        val eventRequest = eventRequest ?: return
        val request = UserEventRequest(
            PlatSocketRequestTypes.USER_EVENTS.command,
            SocketRequestCommands.SUBSCRIBE.command,
            eventRequest
        )
        val writer = objectMapper.writer().withDefaultPrettyPrinter()
        val jsonString = writer.writeValueAsString(request)
        val settingsCommand = "{\"command\":\"settings\"}"
        Log.d("CUSocketClientImpl", settingsCommand)
        webSocket?.send(settingsCommand)
        Log.d("CUSocketClientImpl", "User events subscription sent")
        webSocket?.send(jsonString)
    }

    private fun subscribeMaintenance(enabled: Boolean) {
        // enabled chooses subscribe or unsubscribe, and no event payload is attached.
        val request = UserEventRequest(
            PlatSocketRequestTypes.MAINTENANCE.command,
            if (enabled) SocketRequestCommands.SUBSCRIBE.command else SocketRequestCommands.UN_SUBSCRIBE.command,
        )
        val writer = objectMapper.writer().withDefaultPrettyPrinter()
        val jsonString = writer.writeValueAsString(request)

        webSocket?.send(jsonString)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        connectionState = 2
        startPing()
        subscribeMaintenance(true)
        subscribeUserEvents(true)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        Log.d("CUSocketClientImpl", text)
        // Pong arrives either bare or as a quoted JSON string, and both forms are skipped before
        // parsing.
        if (text == "Pong" || text == "\"Pong\"") return

        val socketResponse = objectMapper.readValue(text, PlatSocketResponse::class.java)
        // Any other sub value is ignored.
        when (socketResponse.sub) {
            PlatSocketEvents.USER_EVENTS.status -> {
                // A user event with missing or empty notification text is dropped.
                if (socketResponse.data?.notificationText?.isNotEmpty() == true) {
                    scope.launch {
                        responseFlow.emit(socketResponse)
                    }
                }
                return
            }

            PlatSocketEvents.MAINTENANCE.status -> {
                scope.launch {
                    maintenanceFlow.emit(socketResponse.data)
                }
            }
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        stopPing()
        // Clearing the field lets the next connect build a new socket, because connect skips
        // creation while one exists. For example, a SocketException with the message "socket
        // closed" matches case-insensitively and gives 4, while a timeout gives 5. In both cases
        // reconnect runs 5000 ms later on the main thread.
        this@SocketClientImpl.webSocket = null
        connectionState =
            if (t is SocketException && t.message.equals("Socket closed", true)) {
                4

            } else {
                5
            }

        Handler(Looper.getMainLooper()).postDelayed({
            reconnect()
        }, 5000)
    }

    /**
     * These values are shared by every instance, so a new client reuses the last URL, key and
     * event request.
     */
    companion object {
        private var cachedKey: String? = null
        private var lastUrl: String? = null
        private var decodedKey: String? = null
        private var eventRequest: EventDataRequest? = null
    }
}
