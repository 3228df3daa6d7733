/*
 * onResponse gets decoded bodies and error replies; onFailure gets deserialization exceptions.
 */
package app.websocket;

public interface ResponseCallback {
    void onResponse(ApiResponse response);

    void onFailure(Throwable error);
}
