package app.messages;

import kotlinx.coroutines.flow.Flow;

public interface IdFetcher {
    /**
     * Reads one message by its string id, without a continuation.
     */
    Flow readMessage(String id);
}
