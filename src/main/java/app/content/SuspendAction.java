package app.content;

import coroutines.Continuation2;

public interface SuspendAction {
    /**
     * Continuation-style action that returns an untyped Object.
     */
    Object perform(Continuation2 cont);
}
