/*
 * Reduces an upstream to exactly one value. SingleSubscriber holds the first onNext and emits it
 * to the child only on completion. An empty upstream gives NoSuchElementException and a second
 * value gives IndexOutOfBoundsException.
 */
package app.rx.operators;

import rx.plugins.RxJavaHooks;

import java.util.NoSuchElementException;

import lornenia.RxHooks;
import rx.Single;
import lornenia.Subscriber;
import lornenia.SubscriberBase;

/**
 * A Single operator which takes the first upstream success value or signals
 * a NoSuchElementException if the upstream is empty.
 */
public final class SingleOperator implements RxHooks.Hook{
    /**
     * Called once per subscription with the fresh SingleSubscriber.
     */
    final Single.OnSubscribe upstreamFactory;

    public SingleOperator(Single.OnSubscribe upstreamFactory) {
        this.upstreamFactory = upstreamFactory;
    }


    @Override
    public void call(Object o) {
        subscribeActual((SubscriberBase) o);
    }


    public void subscribeActual(SubscriberBase child) {
        SingleSubscriber parent = new SingleSubscriber(child);
        // Added before subscribing upstream, so an unsubscribe from the child already reaches
        // parent while upstream starts.
        child.add(parent);
        upstreamFactory.call(parent);
    }

    static final class SingleSubscriber extends Subscriber {
        final SubscriberBase child;
        /**
         * 0 means nothing seen, 1 means one value held, 2 means terminated; it only moves forward.
         */
        int state;

        Object value;
        SingleSubscriber(SubscriberBase child) {
            this.child = child;
        }


        @Override
        public void onCompleted() {
            int s = state;
            // Example: completion with no value gives state 0 and an error; one value then
            // completion gives state 1, so that value is emitted.
            if (s == 0) {
                child.onError(new NoSuchElementException());
            } else
            if (s == 1) {
                state = 2;
                Object value = (Object)this.value;
                // Cleared before emitting so the subscriber no longer holds the value.
                this.value = null;
                child.onNext(value);
            }
        }


        @Override
        public void onNext(Object value) {
            int s = state;
            if (s == 0) {
                state = 1;
                this.value = (Object)value;
            } else
            if (s == 1) {
                state = 2;
                child.onError(new IndexOutOfBoundsException("The upstream produced more than one value"));
            }
        }


        @Override
        public void onError(Throwable e) {
            // Errors after termination go to RxJavaHooks.onError instead of becoming a second terminal
            // signal.
            if (state == 2) {
                RxJavaHooks.onError(e);
            } else {
                value = null;
                child.onError(e);
            }
        }
    }
}
