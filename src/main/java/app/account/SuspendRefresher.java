package app.account;

import coroutine.SuspendContinuation;

/**
 * Single refresh call that takes its continuation as the last argument.
 */
public interface SuspendRefresher {

    Object refresh(SuspendContinuation continuation);
}
