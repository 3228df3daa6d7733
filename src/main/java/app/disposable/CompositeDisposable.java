/*
 * Holds a set of Disposable resources that one dispose() call releases together. Once disposed,
 * add() disposes each new arrival at once and returns false. A volatile flag gives a lock-free
 * fast path, and the flag is checked again under the object's monitor before the set is touched.
 */
package app.disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CompositeDisposable implements Disposable {
    HashSet<Disposable> resources;
    volatile boolean disposed;

    @Override
    public void dispose() {
        HashSet<Disposable> set;
        // This is the fast path without locking. The second check inside the lock stops two racing
        // callers from both releasing the set.
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            // The set is detached and nulled under the lock so later add calls cannot reach it,
            // and members are disposed after the lock is released.
            set = this.resources;
            this.resources = null;
        }
        disposeResources(set);
    }

    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    HashSet<Disposable> set = this.resources;
                    if (set == null) {
                        // The set is created on the first add, so a composite that is never used
                        // allocates nothing.
                        set = new HashSet<>();
                        this.resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // This is reached only when the composite is already disposed: the newcomer is disposed
        // immediately, and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    void disposeResources(HashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        // Loops over an array snapshot of the set. Each dispose is attempted, and non-fatal
        // failures are gathered rather than stopping the loop.
        Object[] keys = set.toArray();
        List<Throwable> list = null;
        for (Object key : keys) {
            if (key instanceof Disposable) {
                try {
                    ((Disposable) key).dispose();
                } catch (Throwable th) {
                    // A fatal error is rethrown here at once, so the remaining resources are left
                    // undisposed.
                    Exceptions.throwIfFatal(th);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(th);
                }
            }
        }
        if (list != null) {
            // One failure is rethrown through wrapOrThrow. Two or more are bundled into one
            // CompositeException.
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
