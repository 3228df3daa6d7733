/*
 * Process-wide singleton that holds one OkHttp WebSocket, tracks its connection state and routes
 * binary replies to callbacks. connect opens the socket, and the listener callbacks move state to
 * CONNECTED, DISCONNECTED or FAILED; send and sendBytes act only while CONNECTED. send registers a
 * PendingRequest keyed by the message's mid, and addStreamCallback registers one under a sid and
 * mid. Each incoming frame is handed with both maps to JackpotMessageParser on a worker pool.
 */
package app.websocket;

import android.os.Build;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;

import okio.ByteString;

import java.io.IOException;
import java.net.SocketException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class WebSocketClient extends WebSocketListener {
    /**
     * Built eagerly on class load, and the constructor is private, so all callers share one socket
     * and one set of callback maps.
     */
    private final static WebSocketClient instance = new WebSocketClient();

    public static WebSocketClient getInstance() {
        return instance;
    }

    /**
     * Sent as the User-Agent header on the connect request; built once from the device's SDK level
     * and brand.
     */
    private final String userAgent = "Mozilla/5.0 (Linux; Android" + Build.VERSION.SDK_INT + "," + Build.BRAND + " AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36 AndroidApp MobNative";
    private OkHttpClient client;
    private WebSocket webSocket;
    /**
     * Maps mid to PendingRequest for one-shot replies; concurrent because callers write it while
     * the parser reads it on pool threads.
     */
    private final Map pendingRequests = new ConcurrentHashMap();
    /**
     * Maps sid to an inner map of mid to PendingRequest; removeStreamCallback drops an inner map
     * once it empties.
     */
    private final Map streamCallbacks = new ConcurrentHashMap();
    private ConnectionListener listener = null;
    /**
     * Sized to the processor count, so several frames can be parsed at once and callbacks may run
     * out of arrival order.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    // Connection states
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int DISCONNECTING = 3;
    private static final int DISCONNECTED = 4;
    private static final int FAILED = 5;
    /**
     * Volatile because the listener callbacks write it from OkHttp's threads without taking this
     * object's lock, while the query methods read it under the lock.
     */
    private volatile int state = DISCONNECTED;

    private WebSocketClient() {
    }

    /**
     * Parse failures are only printed, not rethrown into the pool task.
     */
    private void dispatchMessage(ByteString message) {
        try {
            JackpotMessageParser.parse(message, pendingRequests, streamCallbacks);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both callback maps without invoking them and drops the client and socket, so a later
     * connect builds fresh ones.
     */
    public synchronized void disconnect() {
        Log.i("socket", "disconnected");
        // Stays DISCONNECTING until a later listener callback moves it on.
        this.state = DISCONNECTING;
        if (this.webSocket != null) {
            // 1000 is the normal-closure status code from the WebSocket standard; cancel then
            // releases the connection without waiting for the peer's reply.
            this.webSocket.close(1000, null);
            this.webSocket.cancel();
        }
        this.streamCallbacks.clear();
        this.pendingRequests.clear();
        this.client = null;
        this.webSocket = null;
    }

    public synchronized WebSocketClient connect(String url) {
        Log.i("socket", "start connect");
        // While CONNECTED, repeated calls return this client with no second socket; in CONNECTING,
        // DISCONNECTING or FAILED a new client and socket are created.
        if (!this.isOpen() && !this.isConnected()) {
            Log.i("socket", "start connecting");
            this.state = WebSocketClient.CONNECTING;
            this.client = new OkHttpClient.Builder().retryOnConnectionFailure(true).readTimeout(10L, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().url(url).addHeader("User-Agent", this.userAgent).build();
            if (this.client != null) {
                // newWebSocket connects asynchronously with this object as listener, so state
                // turns CONNECTED only later, in onOpen.
                this.webSocket = this.client.newWebSocket(request, this);
            }
        }

        return this;
    }

    public void send(Object message, TypeReference typeReference, ResponseCallback callback) {
        // Outside CONNECTED the call returns silently and no callback is registered.
        if (this.webSocket != null && this.isConnected()) {
            Log.i("socket", "exec");
            MessageWriter.writeMessage(message, typeReference);
            int mid = MidExtractor.extractMid(message);
            // Registering under a mid replaces any earlier pending request with the same mid.
            this.pendingRequests.put(mid, new PendingRequest(callback, typeReference));
        }

    }

    public synchronized boolean isConnected() {
        return this.state == WebSocketClient.CONNECTED;
    }

    public synchronized boolean isConnectingOrConnected() {
        return this.state == WebSocketClient.CONNECTED || this.state == WebSocketClient.CONNECTING;
    }

    public synchronized boolean isOpen() {
        return this.state == WebSocketClient.CONNECTED;
    }

    public void addStreamCallback(int sid, int mid, TypeReference type, ResponseCallback callback) {
        // computeIfAbsent is atomic on ConcurrentHashMap, so concurrent registrations for one sid
        // share a single inner map.
        Map midMap = (Map) this.streamCallbacks.computeIfAbsent(sid, i -> new ConcurrentHashMap<>());
        // A second registration with the same sid and mid replaces the first.
        midMap.put(mid, new PendingRequest(callback, type));
    }

    public void removePendingRequest(int mid) {
        this.pendingRequests.remove(mid);
    }

    /**
     * Drops the bytes silently when not CONNECTED or when no socket exists.
     */
    void sendBytes(byte[] bytes) {
        if (this.isConnected() && this.webSocket != null) {
            ByteString byteString = ByteString.of(bytes);
            this.webSocket.send(byteString);
        }

    }

    public void removeStreamCallback(int sid, int mid) {
        Map midMap = (Map) this.streamCallbacks.get(sid);
        if (midMap != null) {
            midMap.remove(mid);
            if (midMap.isEmpty()) {
                this.streamCallbacks.remove(sid);
            }
        }

    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        this.state = WebSocketClient.DISCONNECTED;
        Log.i("socket", "onClosed");
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // onClosing fires when the peer starts the close handshake, so marking DISCONNECTED here
        // stops sends before onClosed arrives.
        this.state = WebSocketClient.DISCONNECTED;
        Log.i("socket", "onClosing");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Log.i("socket", "onFailure " + t.getMessage());
        // A SocketException whose message is "Socket closed" counts as an ordinary disconnect; any
        // other failure sets FAILED, which connect does not treat as connected, so it will
        // reconnect.
        if (t instanceof SocketException && "Socket closed".equalsIgnoreCase(t.getMessage())) {
            this.state = DISCONNECTED;
        } else {
            this.state = FAILED;
        }

        // The listener hears of every failure, including the ordinary-disconnect case.
        if (this.listener != null) {
            this.listener.onFailure(webSocket, t, response);
        }

    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Only binary frames are handled here; text frames go to the base listener's default,
        // which does nothing.
        if (bytes == null) return;
        // Parsing runs off OkHttp's reader thread so a slow callback does not hold up later
        // frames.
        this.executor.submit(() -> this.dispatchMessage(bytes));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Log.i("socket", "onOpen");
        // Set before the listener runs so sends made from its onOpen succeed.
        this.state = WebSocketClient.CONNECTED;
        if (this.listener != null) {
            this.listener.onOpen(webSocket, response);
        }

    }

    /**
     * Not synchronized; setting it before connect ensures onOpen and onFailure see it.
     */
    public void setOnConnectionListener(ConnectionListener listener) {
        this.listener = listener;
    }
}
