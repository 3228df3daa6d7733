package app.livetv.pip;

/**
 * Callback interface for responding to user requests to enter PiP mode.
 */
public interface PipRequestListener {

    /**
     * Invoked when PiP mode is requested.
     */
    void onPipRequested();

    /**
     * Invoked when the user leaves the activity.
     */
    void onUserLeave();
}
