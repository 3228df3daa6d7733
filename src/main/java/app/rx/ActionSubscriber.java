package app.rx;

import lornenia.i_2;

import app.listener.Action;
import app.listener.ValueConsumer;

/**
 * Forwards each callback to its supplied action. None is null-checked, so all three must be
 * non-null.
 */
public final class ActionSubscriber extends i_2 {
    final Action onCompletedAction;
    final ValueConsumer onErrorAction;
    final ValueConsumer onNextAction;

    public ActionSubscriber(ValueConsumer onNext, ValueConsumer onError, Action onCompleted) {
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompletedAction = onCompleted;
    }

    // Completion callback.
    @Override
    public void a() {
        this.onCompletedAction.call();
    }

    // Next-value callback.
    @Override
    public void b(Object t) {
        this.onNextAction.accept(t);
    }

    @Override
    public void onError(Throwable e) {
        // The error goes only to the consumer. Nothing is rethrown here.
        this.onErrorAction.accept(e);
    }
}
