/*
 * Argument-less callback with no return value, run through onInvoke.
 */
package app.live;

public interface VoidCallback {
    void onInvoke();
}
