package app.messages;

import ag0.g_2;

public interface IdFetcher {
    /**
     * Reads one message by its string id, without a continuation.
     */
    g_2 readMessage(String id);
}
