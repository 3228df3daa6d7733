package app.disposable2;

import app.disposable.Disposable;
import app.queues.Queue;
import app.reactive.Observer;

/**
 * Represents a simple Disposable that does nothing.
 */
public enum EmptyDisposable implements Queue, Disposable {

    /**
     * Represents a disposed Disposable.
     */
    INSTANCE,

    /**
     * NEVER acts like INSTANCE; no method below checks which constant it is called on.
     */
    NEVER;

    /**
     * Subscribes the observer with {@link #INSTANCE} and then signals the error.
     */
    public static void signalError(Throwable e, Observer s) {
        // The observer receives its disposable before the error, keeping the subscribe-then-signal
        // order.
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    @Override
    public void dispose() {
        // deliberately no-op
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object poll() {
        return null; // always empty
    }

    @Override
    public boolean offer(Object value) {
        // The queue stays empty forever, so it accepts no values.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
        // nothing to clear
    }
}
