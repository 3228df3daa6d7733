package app.content;

import coroutines.Continuation2;

public interface SuspendTimedAction {

    /**
     * Continuation-style action that receives a duration in milliseconds as a long.
     */
    Object perform(long millis, Continuation2 cont);
}
