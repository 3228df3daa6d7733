package app.livetv.pip;

/**
 * Holds the latest live stream URL.
 */
public final class StreamUrlHolder {

    /**
     * Null until set; any string, including null, is stored as given.
     */
    private String streamUrl;

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
