/*
 * Called by MessageParser after each info message has been delivered.
 */
package app.websocket;

public interface CompleteListener {
    void onComplete();
}
