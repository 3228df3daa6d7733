/*
 * Receives JackpotConnection's open and failure events, forwarded unchanged from OkHttp's
 * WebSocket callbacks.
 */
package app.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;

public interface ConnectionListener {
    void onOpen(WebSocket socket, Response response);

    void onFailure(WebSocket socket, Throwable t, Response response);
}
