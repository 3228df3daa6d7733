package app.messages;

import df0.b_2;

public interface StatusFetcher {
    /**
     * Takes only a continuation; no parameter selects which messages are read.
     */
    Object readMessages(b_2 continuation);

}
