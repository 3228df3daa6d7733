package app.disposable2;

import app.disposable.Disposable;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility class to help implementing standard disposables.
 */
public enum DisposableState implements Disposable {
    /** The singleton instance representing a disposed state. */
    DISPOSED;

    @Override
    public void dispose() {
        // nothing to do
    }

    /**
     * Sets the Disposable on the field, disposing {@code next} if the field
     * is not empty.
     *
     * @param field the target field
     * @param next the new Disposable
     * @return true if successful, false if the target field is not empty.
     */
    public static boolean setIfEmpty(
            AtomicReference<Disposable> field, Disposable next) {
        ObjectHelper.requireNonNull(next, "d is null");
        // Only an empty field accepts next; any other value, including DISPOSED, rejects it.
        if (!field.compareAndSet(null, next)) {
            // A rejected next is disposed at once, so it is never left running.
            next.dispose();
            // Losing to DISPOSED is expected after cancellation and goes unreported; any other
            // occupant is reported.
            if (field.get() != DISPOSED) {
                reportAlreadySet();
            }
            return false;
        }
        return true;
    }

    /**
     * Atomically disposes the Disposable in the field if not already disposed.
     *
     * @param field the target field
     * @return true if the current thread managed to dispose the Disposable
     */
    public static boolean disposeCurrent(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        DisposableState d = DISPOSED;
        // The plain read first skips the write when the field is already disposed.
        if (current != d) {
            // getAndSet lets exactly one thread see the old value, so it is disposed only once.
            current = field.getAndSet(d);
            if (current != DISPOSED) {
                // An empty field still counts as disposed by this call and returns true.
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Report that a Disposable is already set to the global error handler.
     */
    public static void reportAlreadySet() {
        RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
    }
}
