package app.rx.subscription;

import lornenia.e_2;
import lornenia.i_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lightweight, atomically guarded producer that emits a single value once it
 * is requested.
 */
public final class SingleValueSubscription extends AtomicBoolean implements e_2 {
    final i_2 subscriber;
    final Object value;

    public SingleValueSubscription(i_2 subscriber, Object value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void g(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        // Only the first positive request emits; later requests find the flag already set and do
        // nothing.
        if (compareAndSet(false, true)) {
            i_2 subscriber = this.subscriber;
            // c() is checked before and after b; when it is true, a() is never reached.
            if (subscriber.c()) {
                return;
            }
            Object obj = this.value;
            try {
                subscriber.b(obj);
            } catch (Throwable e) {
                gh0.a_2.f(e, subscriber, obj);
                return;
            }
            if (subscriber.c()) {
                return;
            }
            subscriber.a();
        }
    }
}
