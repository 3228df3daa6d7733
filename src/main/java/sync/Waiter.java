package sync;

import coroutines.Continuation2;

/**
 * A pending wait that can either be awaited or cancelled.
 */
public interface Waiter {
    void cancel();

    Object await(Continuation2 continuation2);
}
