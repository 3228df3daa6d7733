/*
 * Adapts three callback objects into a Subscriber, handing each value, the error and completion to
 * the matching callback unchanged.
 */
package app.rx;

import lornenia.Subscriber;

import app.listener.Action;
import app.listener.ValueConsumer;

public final class ActionSubscriber extends Subscriber {
    final Action onCompletedAction;
    final ValueConsumer onErrorAction;
    final ValueConsumer onNextAction;

    /**
     * The callbacks are not null-checked, so a null one fails only when its event arrives.
     */
    public ActionSubscriber(ValueConsumer onNext, ValueConsumer onError, Action onCompleted) {
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompletedAction = onCompleted;
    }

    // Completion callback.
    @Override
    public void onCompleted() {
        this.onCompletedAction.call();
    }

    // Next-value callback.
    @Override
    public void onNext(Object t) {
        this.onNextAction.accept(t);
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is passed as it is to the error consumer.
        this.onErrorAction.accept(e);
    }
}
