/*
 * Single-value producer that emits once the value has arrived through onSuccess and a positive
 * amount has been requested, in whichever order those happen. The AtomicInteger state tracks this:
 * 0 means neither, 1 value only, 2 request only, 3 emitted. Whichever call makes the last
 * transition runs emit, so the value is delivered at most once.
 */
package app.rx.subscription;

import lornenia.Producer;
import lornenia.Subscriber;

import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Producer that emits a single value to a subscriber once the value has been set
 * and a positive amount has been requested.
 */
public final class ValueSubscription extends AtomicInteger implements Producer {
    final Subscriber subscriber;
    Object value;

    public ValueSubscription(Subscriber actual) {
        this.subscriber = actual;
    }

    public void onSuccess(Object value) {
        for (;;) {
            int state = get();
            if (state == 0) {
                // Written before the move from 0 to 1, so a request that then sees state 1 reads
                // this value. If the request wins the race to state 2, the loop retries.
                this.value = value;
                if (compareAndSet(0, 1)) {
                    return;
                }
            } else
            if (state == 2) {
                if (compareAndSet(2, 3)) {
                    // The request came first, so the value is emitted straight from the argument
                    // rather than from the field.
                    emit(subscriber, value);
                }
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        for (;;) {
            int state = get();
            if (state == 0) {
                if (compareAndSet(0, 2)) {
                    break;
                }
            } else
            if (state == 1) {
                if (compareAndSet(1, 3)) {
                    emit(subscriber, value);
                }
                break;
            } else {
                break;
            }
        }
    }

    /**
     * A throw from onNext goes to onError (with the value as its last cause), and onCompleted is then skipped.
     */
    private static void emit(Subscriber subscriber, Object value) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        try {
            subscriber.onNext(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            subscriber.onError(OnErrorThrowable.addValueAsLastCause(ex, value));
            return;
        }
        if (subscriber.isUnsubscribed()) {
            return;
        }
        subscriber.onCompleted();
    }
}
