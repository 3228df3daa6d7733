package app.messages;

import kotlin.coroutines.Continuation;

public interface StatusFetcher {
    /**
     * Takes only a continuation; no parameter selects which messages are read.
     */
    Object readMessages(Continuation<? super Object> continuation);

}
