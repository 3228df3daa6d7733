package progress;

/**
 * Host of a screen that reacts when the screen starts loading.
 */
public interface ProgressAware {
    void disconnectSockets();
}
