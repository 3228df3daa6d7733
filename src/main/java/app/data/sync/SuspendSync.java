package app.data.sync;

import coroutine.SuspendContinuation;

public interface SuspendSync {

    /**
     * Single sync call; force is passed through to the implementation.
     */
    Object sync(boolean force, SuspendContinuation continuation);
}
