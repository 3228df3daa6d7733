package app.bonus3;

import coroutines.Continuation2;

public interface SuspendTask {

    /**
     * Continuation-style task that returns an untyped Object.
     */
    Object run(Continuation2 cont);
}
