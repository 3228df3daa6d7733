package sync;

import kotlin.coroutines.Continuation;

/**
 * Declares a cancellable wait whose await takes a Continuation.
 */
public interface Waiter {
    void cancel();

    Object await(Continuation continuation2);
}
