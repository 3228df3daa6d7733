package app.content;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    /**
     * Continuation-style action that returns an untyped Object.
     */
    Object perform(Continuation cont);
}
