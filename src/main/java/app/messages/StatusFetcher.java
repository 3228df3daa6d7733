package app.messages;

import kotlin.coroutines.Continuation;

public interface StatusFetcher {
    /**
     * The player's count of unread messages; takes only a continuation.
     */
    Object fetchStatus(Continuation<? super Integer> continuation);

}
