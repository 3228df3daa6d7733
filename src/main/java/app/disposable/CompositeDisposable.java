package app.disposable;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import app.disposable.util.DisposableSet;

/**
 * Holds disposables until dispose(). Once disposed, it disposes anything added afterwards at once
 * instead of storing it.
 */
public final class CompositeDisposable implements Disposable {
    DisposableSet resources;
    volatile boolean disposed;

    @Override
    public void dispose() {
        DisposableSet set;
        // Fast path outside the lock. The volatile read makes a finished dispose visible to every
        // thread.
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.resources;
            // The set is detached under the lock and disposed outside it, so member dispose calls
            // never run while holding this monitor.
            this.resources = null;
        }
        disposeResources(set);
    }

    public boolean add(Disposable disposable) {
        oe0.b_2.a(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    DisposableSet set = this.resources;
                    if (set == null) {
                        set = new DisposableSet();
                        this.resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal. The argument is disposed here, and false tells the caller
        // it was not kept.
        disposable.dispose();
        return false;
    }

    void disposeResources(DisposableSet set) {
        if (set == null) {
            return;
        }
        // Works on a snapshot. Entries that are not Disposable are skipped.
        Object[] keys = set.toArray();
        List<Throwable> list = null;
        for (Object key : keys) {
            if (key instanceof Disposable) {
                try {
                    ((Disposable) key).dispose();
                } catch (Throwable th) {
                    le0.a_2.b(th);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(th);
                }
            }
        }
        // Every member is tried even when some throw. One failure is rethrown on its own; several
        // are bundled into a CompositeException.
        if (list != null) {
            if (list.size() == 1) {
                throw ve0.c_2.b(list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
