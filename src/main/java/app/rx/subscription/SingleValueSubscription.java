package app.rx.subscription;

import lornenia.Producer;
import lornenia.Subscriber;

import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lightweight, atomically guarded producer that emits a single value once it
 * is requested.
 */
public final class SingleValueSubscription extends AtomicBoolean implements Producer {
    final Subscriber subscriber;
    final Object value;

    public SingleValueSubscription(Subscriber subscriber, Object value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        // Only the first positive request emits; later requests find the flag already set and do
        // nothing.
        if (compareAndSet(false, true)) {
            Subscriber subscriber = this.subscriber;
            // isUnsubscribed() is checked before and after onNext; when it is true, onCompleted() is never reached.
            if (subscriber.isUnsubscribed()) {
                return;
            }
            Object obj = this.value;
            try {
                subscriber.onNext(obj);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                subscriber.onError(OnErrorThrowable.addValueAsLastCause(e, obj));
                return;
            }
            if (subscriber.isUnsubscribed()) {
                return;
            }
            subscriber.onCompleted();
        }
    }
}
