/*
 * Keeps one process-wide OkHttp WebSocket to a jackpot feed and turns its binary frames into
 * jackpot data. OkHttp calls onOpen, onMessage and onFailure on this object, and each frame goes
 * to a small pool that runs MessageParser. The parser stores the newest item list here through
 * setItems and notifies the data and complete listeners. disconnect closes the socket and calls
 * reset, which also drops the connection listener, so that listener must be set again before the
 * next connect.
 */
package app.websocket;

import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okio.ByteString;
import app.net.UserAgentProvider;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class JackpotConnection extends WebSocketListener {

    private static final JackpotConnection instance = new JackpotConnection();

    private final SparseArray requestCallbacks = new SparseArray<>();

    private final SparseArray responseCallbacks = new SparseArray<>();

    /**
     * Parsing runs off OkHttp's reader thread; because MessageParser.parse is static synchronized,
     * only one frame is parsed at a time despite the two threads.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    private WebSocket socket;
    private ConnectionListener connectionListener;
    /**
     * Newest item list from MessageParser; the same list instance is given to dataListener, so
     * reset clearing it also empties any reference a listener kept.
     */
    private List items;
    // 1 and 2: connecting or open, 3: disconnecting, 4: closed, 5: failed
    private int state = 4;
    private JackpotListener dataListener;

    private CompleteListener completeListener;

    private JackpotConnection() {
    }

    public static JackpotConnection getInstance() {
        return instance;
    }

    private void setItems(List items) {
        this.items = items;
    }

    /**
     * Only IOException is caught here; a runtime cast error from a malformed frame ends the task
     * and stays inside the Future that onMessage discards.
     */
    private void handleMessage(ByteString bytes) {
        try {
            MessageParser.parse(bytes, dataListener, completeListener, responseCallbacks, this::setItems);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return;
    }

    public synchronized void disconnect() {

        state = 3;

        if (socket != null) {
            // Code 1000 is the WebSocket normal-closure code; cancel then drops the connection at
            // once instead of waiting for the server's close reply.
            socket.close(1000, null);
            socket.cancel();
        }

        requestCallbacks.clear();
        responseCallbacks.clear();
        socket = null;

        reset();
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setDataListener(JackpotListener dataListener) {
        this.dataListener = dataListener;
    }

    public void reset() {
        socket = null;
        connectionListener = null;
        if (items != null) {
            items.clear();
            items = null;
        }
        responseCallbacks.clear();
        requestCallbacks.clear();
    }

    public boolean isConnectingOrConnected() {
        return state == 2 || state == 1;
    }

    public boolean isFailure() {
        return state == 5;
    }

    public List<JackpotItem> getItems() {
        return items;
    }

    public JackpotConnection connect(String url) {
        Log.d(JackpotConnection.class.getSimpleName(), "OnJackpotConnect");

        if (socket != null) {
            String oldHost = socket.request().url().toString();
            if (oldHost.contains(url)) {
                return this;
            } else {
                disconnect();
            }
        }

        final OkHttpClient client = new OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).build();
        final Request request = new Request.Builder().url(url)
                .addHeader("User-Agent", UserAgentProvider.getUserAgent())
                .build();

        if (socket == null) {
            socket = client.newWebSocket(request, this);
            // Shutting the dispatcher's pool down after the socket call is enqueued lets that call
            // run but makes the pool refuse any new work.
            client.dispatcher().executorService().shutdown();
        }

        return this;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);

        // A SocketException whose message is "Socket closed" counts as closed (4) rather than
        // failed (5).
        if (t instanceof SocketException && "Socket closed".equalsIgnoreCase(t.getMessage())) {
            state = 4;
        } else {
            state = 5;
        }

        if (connectionListener != null) {
            connectionListener.onFailure(webSocket, t, response);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (bytes == null) {
            return;
        }

        executor.submit(() -> handleMessage(bytes));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Log.d(JackpotConnection.class.getSimpleName(), "OnOpen");

        state = 2;
        if (connectionListener != null) {
            connectionListener.onOpen(webSocket, response);
        }
    }

    public void setOnConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public interface ItemsCallback {
        void onItems(List items);
    }
}
