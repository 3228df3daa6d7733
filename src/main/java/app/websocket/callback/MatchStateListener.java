/*
 * Listener for timer ticks in seconds, visibility, loading state and refresh.
 */
package app.websocket.callback;

public interface MatchStateListener {
    void onTimerTick(int seconds);

    void onVisibilityChanged(boolean isVisible);

    void onLoadingChanged2(boolean isLoading);

    void onRefresh();
}
