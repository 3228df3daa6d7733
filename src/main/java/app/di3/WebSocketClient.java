/*
 * Keeps one process-wide OkHttp WebSocket that receives a true/false flag from the server and
 * exposes it as LiveData. connect builds the URL with fixed query parameters and opens the socket
 * once. OkHttp then calls onOpen, onMessage and onFailure on its own thread. These update a
 * numeric status and the connected flag and pass open and failure events to an optional listener.
 */
package app.di3;

import android.os.Build;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.net.SocketException;
import java.util.concurrent.TimeUnit;

import app.websocket.ConnectionListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class WebSocketClient extends WebSocketListener {
    /**
     * Eager singleton; the constructor is private, so getInstance is the only way to get it.
     */
    private static final WebSocketClient INSTANCE = new WebSocketClient();
    private ConnectionListener listener;
    private final MutableLiveData<Boolean> messageLiveData;
    private int status;
    private final String userAgent;
    private WebSocket webSocket;
    private boolean connected;

    private WebSocketClient() {
        this.userAgent = "Mozilla/5.0 (Linux; Android" + Build.VERSION.SDK_INT + "," + Build.BRAND + " AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36 AndroidApp MobNative";
        // onOpen sets status to 2, a "Socket closed" failure sets it to 4 and any other failure
        // sets it to 5.
        this.status = 4;
        this.connected = false;
        this.messageLiveData = new MutableLiveData<>(Boolean.FALSE);
    }

    public static WebSocketClient getInstance() {
        return INSTANCE;
    }

    public WebSocketClient connect(String bizURL, String rid) {
        String bizURL2 = bizURL + "?systemRID=" + rid + "&serviceId=1&groupId=102";
        // A socket is opened only when none exists, so later calls, even with another URL or rid,
        // return the existing connection.
        if (this.webSocket == null) {
            // A read timeout of 20 seconds fails the socket if nothing arrives in that time.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(20L, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().url(bizURL2).addHeader("User-Agent", this.userAgent).build();
            if (this.webSocket == null) {
                this.webSocket = client.newWebSocket(request, this);
            }
        }
        return this;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public LiveData<Boolean> getObserveMessage() {
        return this.messageLiveData;
    }

    @Override // okhttp3.WebSocketListener
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        // Only a SocketException whose message is "Socket closed", ignoring case, counts as status
        // 4.
        if ((t instanceof SocketException) && "Socket closed".equalsIgnoreCase(t.getMessage())) {
            this.status = 4;
        } else {
            this.status = 5;
        }
        ConnectionListener connectionListener = this.listener;
        if (connectionListener != null) {
            connectionListener.onFailure(webSocket, t, response);
        }
    }

    @Override // okhttp3.WebSocketListener
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        Log.d(WebSocketClient.class.getSimpleName(), text);
        // Any text other than "true", ignoring case, counts as false: "TRUE" gives true, "1" gives
        // false.
        boolean state = text.equalsIgnoreCase("true");
        // Only changes are posted, so repeated identical messages do not notify observers again.
        // postValue delivers them on the main thread.
        if (this.connected != state) {
            this.connected = state;
            this.messageLiveData.postValue(Boolean.valueOf(state));
        }
    }

    @Override // okhttp3.WebSocketListener
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        this.status = 2;
        ConnectionListener connectionListener = this.listener;
        if (connectionListener != null) {
            connectionListener.onOpen(webSocket, response);
        }

    }
}
