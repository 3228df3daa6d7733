package app.messages;

import ag0.g_2;

import app.message.ComposeMessageData;

public interface ProfileFetcher {
    /**
     * Loads the current player for composing a message, returning g_2.
     */
    g_2 loadCurrentPlayer(ComposeMessageData data);
}
