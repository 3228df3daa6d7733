package app.messages;

import kotlinx.coroutines.flow.Flow;

import app.message.ComposeMessageData;

public interface ProfileFetcher {
    /**
     * Loads the current player for composing a message, returning Flow.
     */
    Flow loadCurrentPlayer(ComposeMessageData data);
}
