package app.live;

/**
 * Single callback that asks the listener to refresh its content.
 */
public interface RefreshListener {
    void onRefresh();
}
