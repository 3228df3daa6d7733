/*
 * Keeps at most one OkHttp websocket per client and turns the JSON frames it receives into
 * Notification values on a shared flow. connect opens the socket, authenticate and subscribeTo
 * write action frames through send, and the listener passes each incoming frame through parse into
 * the flow that getRetrySignal returns. The socket field is shared by the public calls and the
 * listener callbacks. A frame sent while no socket is open is dropped without an error.
 */
package app.cyvinor

import app.notification3.Notification
import app.notification3.NotificationType2
import app.limit.model.LimitAlertType
import app.limit.model.Period
import com.selvetia.casino.domain.enums.kyc.KycStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * The player's EvneTo notifications socket: one websocket that signs in with the platform token,
 * subscribes to notification types by their label and hands on each pushed message as a
 * Notification. Frames are JSON: {"action": ...} out, {"type": label, ...fields} in.
 * showLoading closes the socket and hideLoading drops the subscriptions, as EvneToWrapper calls them.
 */
class EvneToClient(private val okHttpClient: OkHttpClient = OkHttpClient()) {

    /**
     * Null before connect, after showLoading, and after this socket fails or closes; connect opens
     * a new socket only while this is null.
     */
    private var socket: WebSocket? = null
    /**
     * Kept in first-subscribed order. A type subscribed twice is stored once, so hideLoading sends
     * one unsubscribe for it. Only hideLoading reads this set.
     */
    private val subscriptions = LinkedHashSet<NotificationType2>()
    /**
     * Has no replay, so a notification reaches only the collectors active when it arrives. tryEmit
     * never suspends the socket thread; once 64 notifications are waiting for a slow collector, it
     * returns false and the new notification is lost.
     */
    private val events = MutableSharedFlow<Notification>(extraBufferCapacity = 64)

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            // Malformed JSON and any exception thrown in parse are swallowed. A frame of unknown
            // type yields null. In both cases nothing is emitted.
            runCatching { parse(JSONObject(text)) }.getOrNull()?.let { events.tryEmit(it) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            // The identity check keeps a late callback from an older socket, already replaced
            // after showLoading, from clearing the newer one.
            if (socket === webSocket) socket = null
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // Clearing the field lets the next connect open a fresh socket.
            if (socket === webSocket) socket = null
        }
    }

    /** Opens the socket to url, unless one is open already. */
    @Synchronized
    fun connect(url: String) {
        // While a socket exists, a second call is ignored, even with a different url.
        if (socket != null) return
        // newWebSocket returns at once; the outcome of the handshake and every later frame arrive
        // through listener.
        socket = okHttpClient.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    /**
     * Like every send, this is dropped when no socket is open, so it has to follow connect.
     */
    fun authenticate(tokenType: String, accessToken: String) {
        send(JSONObject().put("action", "authenticate").put("tokenType", tokenType).put("token", accessToken))
    }

    fun subscribeTo(type: NotificationType2) {
        synchronized(subscriptions) { subscriptions.add(type) }
        // The type is recorded even when no socket is open and the frame itself is dropped.
        send(JSONObject().put("action", "subscribe").put("type", type.label))
    }

    /** Drops every subscription. */
    fun hideLoading() {
        // Copies and clears the set under the lock, then sends outside it. A concurrent
        // subscribeTo is therefore either unsubscribed now or kept for the next call.
        val types = synchronized(subscriptions) { subscriptions.toList().also { subscriptions.clear() } }
        types.forEach { send(JSONObject().put("action", "unsubscribe").put("type", it.label)) }
    }

    /** Closes the socket. */
    @Synchronized
    fun showLoading() {
        // 1000 is the websocket status code for a normal closure.
        socket?.close(1000, null)
        // Cleared here instead of waiting for onClosed, so connect can reopen before the old
        // socket has finished closing.
        socket = null
    }

    /** The pushed notifications. */
    fun getRetrySignal(): Flow<Notification> = events.asSharedFlow()

    private fun send(message: JSONObject) {
        // When no socket is open, nothing is sent and nothing is reported.
        socket?.send(message.toString())
    }

    private fun parse(json: JSONObject): Notification? {
        // Each helper returns null when the field is missing or is JSON null, so an absent value
        // stays null instead of becoming a zero default.
        fun string(name: String) = if (json.isNull(name)) null else json.optString(name)
        fun double(name: String) = if (json.isNull(name)) null else json.optDouble(name)
        fun long(name: String) = if (json.isNull(name)) null else json.optLong(name)
        fun int(name: String) = if (json.isNull(name)) null else json.optInt(name)
        // Example: a frame whose type is BALANCE_CHANGE's label, with balance 12.5 and no
        // timeStamp or message, gives BalanceChange(12.5, null, null).
        return when (NotificationType2.fromLabel(json.optString("type"))) {
            null -> null
            NotificationType2.MAINTENANCE -> Notification.Maintenance
            NotificationType2.BALANCE_CHANGE ->
                Notification.BalanceChange(double("balance"), long("timeStamp"), string("message"))
            NotificationType2.INBOX_NOTIFICATION -> Notification.InboxNotification(int("count"), string("message"))
            // isFirst is read with optBoolean directly, so a missing flag reads as false, not
            // null.
            NotificationType2.DEPOSIT_SUCCESS -> Notification.DepositSuccess(
                double("amount"), string("currencyId"), long("id"), long("playerId"), json.optBoolean("isFirst"),
            )
            // A missing success field reads as false.
            NotificationType2.AUTHORIZATION -> Notification.Authorization(json.optBoolean("success"))
            // template is converted only when present, while limitPeriod goes to Period.fromName
            // as read, possibly null.
            NotificationType2.LIMITS_WARNING -> Notification.LimitsWarning(
                string("message"), Period.fromName(string("limitPeriod")),
                string("template")?.let { LimitAlertType.fromValue(it) },
            )
            NotificationType2.BLOCK_UNVERIFIED_REMINDER -> Notification.BlockUnverified
            NotificationType2.BONUS_COUNTS -> Notification.BonusCounts(int("count"), string("message"))
            // The status is matched by exact enum name; an unknown or missing status gives null.
            NotificationType2.KYC_VERIFICATION ->
                Notification.KycVerification(KycStatus.entries.firstOrNull { it.name == string("status") })
        }
    }
}
