package app.rx.operators;

import app.rx.subscription.SingleValueSubscription;

import lornenia.Subscriber;
import lornenia.SubscriberBase;

/**
 * Hands a value to the downstream Subscriber through a SingleValueSubscription and passes errors on.
 */
final class SingleEmitterWrapper extends SubscriberBase {
    final Subscriber downstream;

    SingleEmitterWrapper(Subscriber downstream) {
        this.downstream = downstream;
    }


    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }


    @Override
    public void onNext(Object value) {
        // The value is handed over as a producer instead of through downstream.onNext.
        downstream.setProducer(new SingleValueSubscription(downstream, value));
    }
}
