package app.settings4;

import kotlin.coroutines.Continuation;

public interface Refresher {
    /**
     * Returns an untyped Object that the caller must cast.
     */
    Object refresh(Continuation continuation);
}
