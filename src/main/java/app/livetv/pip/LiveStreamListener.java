package app.livetv.pip;

/**
 * Interface for live stream playback and pause callbacks.
 */
public interface LiveStreamListener {

    /**
     * Called when the live stream plays.
     */
    void onStreamPlay();

    /**
     * Called when the live stream is paused.
     */
    void onStreamPause();
}
