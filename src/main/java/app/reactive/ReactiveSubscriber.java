package app.reactive;

import flowcontrol.Subscriber;
import flowcontrol.Subscription;

/**
 * Raw-typed {@link Subscriber}.
 */
public interface ReactiveSubscriber extends Subscriber {

    /**
     * Called once the upstream sets a {@link Subscription} on this Subscriber.
     *
     * @param s the Subscription instance
     */
    @Override
    void onSubscribe(Subscription s);
}
