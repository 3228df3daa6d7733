/*
 * Runs a binary WebSocket client over OkHttp in which replies are matched to requests by message
 * id. Callers put a DeferredEntry into pendingRequests and push bytes into outgoing, and sendLoop
 * writes them to the socket. Binary frames from the listener are passed through incoming to
 * dispatchLoop, and handleMessage then decodes the frame with the matching entry's serializer and
 * completes its deferred. The connect attempt uses the same map under a fixed key, so connect must
 * run before any replies can be matched.
 */
package app.socket

import android.os.Build
import android.util.Log
import app.model.MessageMetaData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class OblaTixClient {
    /**
     * Ignoring unknown keys lets one frame be decoded twice, first as metadata and then as the
     * reply type, with each decode reading only its own fields.
     */
    private val connectionPolicy = Json { ignoreUnknownKeys = true }
    internal var socket: WebSocket? = null
    /**
     * Set in onOpen and cleared in onFailure, and connect returns early while it is true.
     */
    private val connected = AtomicBoolean(false)
    /**
     * A channel created with no capacity is rendezvous, so a sender suspends until sendLoop takes
     * the bytes.
     */
    internal val outgoing = Channel<ByteArray>()
    private val incoming = Channel<ByteString>()
    private val sendScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val receiveScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Keyed by the mid field of the reply metadata, and each entry is removed once its reply is
     * handled.
     */
    internal val pendingRequests = ConcurrentHashMap<Int, DeferredEntry>()
    private val closeCallbacks = ConcurrentHashMap<Int, DeferredEntry>()
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
    }

    companion object {
        private val USER_AGENT =
            "Mozilla/5.0 (Linux; Android" + Build.VERSION.SDK_INT + "," + Build.BRAND + " " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36" +
                    " AndroidApp MobNative"
    }

    /**
     * Suspends until the listener completes the connect entry, and returns true only if onOpen
     * ran.
     */
    suspend fun connect(url: String): Boolean {
        Log.i("OblaTixClient", "Connecting to $url")
        if (connected.get()) {
            Log.w("OblaTixClient", "Already connected, skipping")
            return true
        }
        val request = Request.Builder()
            .url(url)
            .addHeader("User-Agent", USER_AGENT)
            .build()
        val deferred = CompletableDeferred<Any?>()
        // Key -11 holds the pending result of the connection attempt
        pendingRequests[-11] = DeferredEntry(deferred, Boolean.serializer())
        sendScope.launch { sendLoop() }
        receiveScope.launch { dispatchLoop() }
        socket = client.newWebSocket(request, createListener())
        Log.i("OblaTixClient", "WebSocket initiated")
        return deferred.await() == true
    }

    private fun createListener(): WebSocketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            connected.set(true)
            // If the connect entry is already gone, connected is still set before returning.
            val entry: DeferredEntry = pendingRequests[-11] ?: return
            entry.deferred.complete(true)
            pendingRequests.remove(-11)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            // Frames that arrive while nothing is pending and no subscription is held are dropped.
            if (pendingRequests.isEmpty() && closeCallbacks.isEmpty())
                return
            // Launching the send keeps OkHttp's reader thread from blocking on the rendezvous
            // channel.
            receiveScope.launch {
                incoming.send(bytes)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            // onOpen has already removed the connect entry, so a failure after a successful open
            // returns here.
            val entry: DeferredEntry = pendingRequests[-11] ?: return
            connected.set(false)
            entry.deferred.complete(false)
        }
    }

    private suspend fun dispatchLoop() {
        coroutineScope {
            while (isActive) {
                val message = incoming.receive()
                handleMessage(message)
            }
        }
    }

    private suspend fun sendLoop() {
        coroutineScope {
            while (isActive) {
                val bytes = outgoing.receive()
                // While socket is null, the bytes taken from the channel are discarded.
                socket?.send(bytes.toByteString())
            }
        }
    }

    /**
     * For example, a successful frame with mid 5 is decoded with the serializer of
     * pendingRequests[5], completes that deferred, and then removes the entry.
     */
    private suspend fun handleMessage(raw: ByteString) {
        try {
            val meta: MessageMetaData = connectionPolicy.decodeFromString(MessageMetaData.serializer(), raw.utf8())
            // Unsuccessful frames return before the lookup, so their entries stay pending.
            if (!meta.isSuccessful) return
            if (meta.isSubscribeType) {
                closeCallbacks[meta.responseType]
                return
            }
            val requestId = meta.mid
            val entry = pendingRequests[requestId] ?: return
            try {
                // If the deferred is already completed or cancelled, decoding is skipped, but the
                // entry is still removed below.
                if (entry.deferred.isActive) {
                    val result = connectionPolicy.decodeFromString(entry.serializer, raw.utf8())
                    entry.deferred.complete(result)
                }
            } catch (ex: Exception) {
                // A decode error makes the caller's await throw that exception.
                entry.deferred.completeWith(Result.failure(ex))
                ex.printStackTrace()
            }
            pendingRequests.remove(requestId)
        } catch (ex: Exception) {
            // A frame whose metadata cannot be parsed is logged and dropped.
            ex.printStackTrace()
        }
    }
}
