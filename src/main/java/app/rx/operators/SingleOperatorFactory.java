package app.rx.operators;

import lornenia.RxHooks;
import rx.Single;
import lornenia.Subscriber;

/**
 * Wraps the downstream Subscriber into a SingleEmitterWrapper and subscribes it to the upstream.
 */
public final class SingleOperatorFactory implements Single.OnSubscribe {
    final RxHooks.Hook upstream;

    public SingleOperatorFactory(RxHooks.Hook upstream) {
        this.upstream = upstream;
    }


    @Override
    public void call(Object o) {
        subscribeActual((Subscriber) o);
    }


    public void subscribeActual(Subscriber subscriber) {
        SingleEmitterWrapper emitter = new SingleEmitterWrapper(subscriber);
        // The wrapper joins the subscriber before upstream.call, so it is registered before any
        // signal arrives.
        subscriber.add(emitter);
        upstream.call(emitter);
    }
}
