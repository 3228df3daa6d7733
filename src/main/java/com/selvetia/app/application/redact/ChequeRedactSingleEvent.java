/*
 * A LiveData that hands each setValue to a single observer at most once, so an event is not
 * replayed when the observer becomes active again. setValue raises the pending flag, and the
 * internal dispatcher clears it atomically before forwarding.
 */
package com.selvetia.app.application.redact;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChequeRedactSingleEvent extends MutableLiveData {

    private final AtomicBoolean pending = new AtomicBoolean();

    private Observer observer;

    private final Observer dispatcher = o -> dispatch(o);

    @SuppressLint("RestrictedApi")
    private void dispatch(final Object data) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(data);
        }
    }

    @Override
    public void observe(final LifecycleOwner owner, final Observer observer) {
        this.observer = observer;
        // Only the first call registers the dispatcher; later calls just swap the observer it
        // forwards to.
        if (!hasObservers()) {
            super.observe(owner, dispatcher);
        }
    }

    @Override
    public void removeObserver(final Observer observer) {
        this.observer = null;
        super.removeObserver(observer);
    }

    @Override
    public void setValue(final Object value) {
        pending.set(true);
        super.setValue(value);
    }
}
