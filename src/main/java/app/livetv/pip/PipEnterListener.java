package app.livetv.pip;

/**
 * Callback interface for receiving notifications when PiP mode begins.
 */
public interface PipEnterListener {

    /**
     * Invoked when PiP mode is entered.
     */
    void onPipEnter();
}
