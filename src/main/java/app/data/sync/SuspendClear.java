package app.data.sync;

import coroutine.SuspendContinuation;

/**
 * Single clear call that takes its continuation as the last argument.
 */
public interface SuspendClear {

    Object clear(SuspendContinuation continuation);
}
