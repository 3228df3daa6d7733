/*
 * Turns an upstream of values into a single boolean result. A wrapping subscriber tests each value
 * with the predicate and stops at the first match. It reports through a ValueSubscription that it
 * installs as the downstream's producer. A done flag makes sure only the first terminal outcome
 * counts.
 */
package app.rx.operators;

import app.listener.Transform;

import app.rx.subscription.ValueSubscription;

import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;

import rx.plugins.RxJavaHooks;

import rx.Observable;
import lornenia.Subscriber;

/**
 * Emits the inverse of <code>defaultResult</code> as soon as a value matches the
 * <code>predicate</code>; on completion emits <code>false</code> if values arrived,
 * otherwise <code>defaultResult</code>.
 */
public final class AnyOperator implements Observable.Operator {
    /**
     * Must return a Boolean for each value; any other result fails the cast and is handled like a
     * throwing predicate.
     */
    final Transform predicate;
    final boolean defaultResult;

    public AnyOperator(Transform predicate, boolean defaultResult) {
        this.predicate = predicate;
        this.defaultResult = defaultResult;
    }


    @Override
    public Object call(Object o) {
        return subscribeActual((Subscriber) o);
    }


    public Subscriber subscribeActual(Subscriber t) {
        // Carries the one result to t; installed below as t's producer.
        final ValueSubscription parent = new ValueSubscription(t);
        final Subscriber subscriber = new Subscriber() {
            // Set by the first match, completion or error; after that, later signals are ignored
            // or sent to RxJavaHooks.
            boolean done;

            @Override
            public void onCompleted() {
                if (!done) {
                    done = true;
                    if (hasValue) {
                        parent.onSuccess(false);
                    } else {
                        parent.onSuccess(defaultResult);
                    }
                }
            }
            // Becomes true on the first value, even if the predicate rejects it.
            boolean hasValue;

                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }

                        hasValue = true;

                        boolean b;
                        try {
                            // Example with defaultResult false and predicate x > 1: value 1 gives
                            // false and the stream continues; value 2 gives true, so true is
                            // emitted and upstream is cancelled.
                            b = (Boolean) predicate.apply(value);
                        } catch (Throwable ex) {
                            // A throwing predicate is reported through onError (with the value as its last cause) and
                            // that value is skipped, with done left false.
                            Exceptions.throwIfFatal(ex);
                            // onError then sets done, so later values and completion are ignored.
                            onError(OnErrorThrowable.addValueAsLastCause(ex, value));
                            return;
                        }

                        if (b) {
                            done = true;
                            parent.onSuccess(!defaultResult);
                            // Cancels upstream once the answer is known, since no later value can
                            // change it.
                            unsubscribe();
                        }
                    }


            @Override
            public void onError(Throwable e) {
                if (done) {
                    RxJavaHooks.onError(e);
                } else {
                    done = true;
                    t.onError(e);
                }
            }
        };
        // Ties the inner subscriber to t, so unsubscribing t also stops the upstream side.
        t.add(subscriber);
        t.setProducer(parent);

        // The returned subscriber is what upstream feeds; t only hears from parent or onError.
        return subscriber;
    }
}
