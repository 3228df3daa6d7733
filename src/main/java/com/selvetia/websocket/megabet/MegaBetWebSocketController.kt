/*
 * Keeps one MessagePack WebSocket to the MegaBet server through OkHttp and passes Ok replies to a
 * callback. connect stores the callback and opens the socket with this object as listener. OkHttp
 * then calls onOpen, onFailure and onMessage, which update an integer status and notify an
 * optional ConnectionListener. disconnect drops the socket so a later connect opens a fresh one.
 */
package com.selvetia.websocket.megabet

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.SocketException
import java.util.concurrent.TimeUnit
import app.net.UserAgentProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.msgpack.jackson.dataformat.MessagePackFactory
import app.websocket.ConnectionListener

class MegaBetWebSocketController : WebSocketListener() {

    companion object {

        /**
         * Lazily built shared instance; Kotlin's default lazy is synchronized, so it is created
         * once.
         */
        val WEB_SOCKET_INSTANCE by lazy { MegaBetWebSocketController() }
    }

    /**
     * Close code 1000 is the normal closure code in RFC 6455.
     */
    private val NORMAL_CLOSURE_STATUS = 1000
    private val PING_INTERVAL = 20L
    var userTokaaen: String? = null
    private var mWebSocket: WebSocket? = null
    /**
     * Receives each Ok reply; every connect call replaces it, even when a socket already exists.
     */
    private var pendingMegaBetResponse: ((message: MegaBetMainWsResponse) -> Unit)? = null
    private var mOnConnectionListener: ConnectionListener? = null

    /**
     * Current WebSocket status, 1 - Connecting, 2 - Connected, 3 - Closing, 4 - Closed, 5 - Failure.
     */
    private var mWeSocketConnectionStatus = 4

    private val mObserveMessage = MutableLiveData(false)

    private val objectMapper = ObjectMapper(MessagePackFactory())
    private val MEGA_BET_LOG = "MEGABET_LOG"

    fun getObserveMessage(): LiveData<Boolean> = mObserveMessage

    fun getWebSocket() = mWebSocket

    fun connect(megaBetSocketUrl: String, partnerId: Int, userToken: String, pendingMegaBetResponse: ((message: MegaBetMainWsResponse) -> Unit)): MegaBetWebSocketController {
        this.pendingMegaBetResponse = pendingMegaBetResponse
        // An existing socket is reused, so the URL, partner and token are ignored until disconnect
        // clears mWebSocket.
        if (mWebSocket != null) {
            return this
        }

        mWeSocketConnectionStatus = 1
        userTokaaen = userToken
        val serverUrl = "${megaBetSocketUrl}?partnerId=${partnerId}&token=${userToken}"
        Log.d(MEGA_BET_LOG, "  connect  ${megaBetSocketUrl}?partnerId=${partnerId}")

        // Each connect builds a new OkHttpClient; newWebSocket returns at once, and the handshake
        // outcome arrives in onOpen or onFailure.
        mWebSocket = OkHttpClient.Builder()
            .pingInterval(PING_INTERVAL, TimeUnit.SECONDS)
            .build()
            .newWebSocket(
                Request
                    .Builder()
                    .url(serverUrl)
                    .addHeader("User-Agent", UserAgentProvider.userAgent)
                    .build(),
                listener = this
            )

        return this
    }

    @Synchronized
    fun disconnect() {
        mWeSocketConnectionStatus = 3
        // close queues code 1000, then cancel releases the connection at once without waiting for
        // the server.
        mWebSocket?.apply {
            close(code = NORMAL_CLOSURE_STATUS, null)
            cancel()
        }
        mWebSocket = null
        // The listener is cleared too, so callers must set it again after reconnecting.
        mOnConnectionListener = null
    }

    fun isClosed() = mWeSocketConnectionStatus == 4

    fun isConnected() = mWeSocketConnectionStatus == 2

    fun isConnectingOrConnected() =
        mWeSocketConnectionStatus == 2 || mWeSocketConnectionStatus == 1

    fun isFailure() = mWeSocketConnectionStatus == 5

    fun setOnConnectionListener(onConnectionListener: ConnectionListener?) {
        mOnConnectionListener = onConnectionListener
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        mWeSocketConnectionStatus = 2
        mOnConnectionListener?.onOpen(webSocket, response)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        // A SocketException whose message is Socket closed counts as closed (4); any other error
        // counts as failure (5).
        mWeSocketConnectionStatus =
            if (t is SocketException && t.message.equals(other = "Socket closed", ignoreCase = true)) {
                4
            } else {
                5
            }
        mOnConnectionListener?.onFailure(webSocket, t, response)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)

        // A malformed frame makes readValue throw out of this method; text frames go to the
        // inherited String overload instead.
        val parsedData = objectMapper.readValue<MegaBetMainWsResponse>(bytes.toByteArray(), object : TypeReference<MegaBetMainWsResponse>() {})
        Log.d(MEGA_BET_LOG, "  data  $parsedData")

        // Only replies with result 1 are forwarded; Error and Validation replies are only logged.
        when (parsedData.result) {
            MegaBetSocketResponseStatus.Ok.ordinal -> {
                pendingMegaBetResponse?.invoke(parsedData)
            }
        }
    }
}
