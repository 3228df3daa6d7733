package app.remote.loaders;

import kotlin.coroutines.Continuation;

public interface HistoryLoader {
    /**
     * Takes the external id and a Continuation; returns a plain Object.
     */
    Object load(long externalId,  Continuation<? super Object> continuation);
}
