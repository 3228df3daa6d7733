package app.livetv.pip;

/**
 * Callback interface for receiving notifications when PiP mode ends.
 */
public interface PipExitListener {

    /**
     * Invoked when the activity exits PiP mode.
     */
    void onPipExit();
}
