package app.reactive;

import app.disposable.Disposable;

/**
 * Receives a single value or an error as a callback.
 */
public interface SingleObserver {

    /**
     * Called once the upstream sets a {@link Disposable} on this {@code SingleObserver}.
     *
     * @param d
     *            the {@code Disposable} that allows cancelling the sequence
     */
    void onSubscribe(Disposable d);

    /**
     * Called with the single value.
     * @param t the value
     */
    void onSuccess(Object t);

    /**
     * Called when an error happened.
     * @param e the Throwable instance
     */
    void onError(Throwable e);
}
