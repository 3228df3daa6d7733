package app.data.loader;

import coroutine.SuspendContinuation;

public interface SuspendLoader {

    /**
     * Single load call that takes its continuation as the last argument.
     */
    Object load(SuspendContinuation continuation);
}
