package rxbase;

import app.disposable.Disposable;
import app.reactive.ReactiveSubscriber;
import app.util.functional.Task2;
import app.util.functional.ValueConsumer;

import flowcontrol.Subscription;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import subscriptions.SubscriptionHelper;

import errors.FatalErrors;

import hooks.ErrorHooks;

/**
 * A Subscriber that hands its signals and its upstream Subscription to the given callbacks;
 * disposing it cancels the upstream Subscription.
 */
public final class LambdaSubscriber
        extends AtomicReference
        implements ReactiveSubscriber, Subscription, Disposable {
    /**
     * The inherited reference holds the upstream Subscription, or SubscriptionHelper.CANCELLED
     * once disposed or terminated.
     */
    final ValueConsumer onNextConsumer;
    final ValueConsumer onErrorConsumer;
    final Task2 onCompleteAction;
    final ValueConsumer onSubscribeConsumer;

    /**
     * Constructs a LambdaSubscriber with the given consumers.
     *
     * @param onNext      Consumer of onNext values, not null
     * @param onError     Consumer of onError events, not null
     * @param onComplete  Runnable called on completion of the sequence, not null
     * @param onSubscribe Consumer of the upstream Subscription, not null
     */
    public LambdaSubscriber(
            ValueConsumer onNext,
            ValueConsumer onError,
            Task2 onComplete,
            ValueConsumer onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void dispose() {
        // Disposing and cancelling are the same operation.
        cancel();
    }

    @Override
    public void onNext(Object t) {
        // Items after dispose or termination are dropped.
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                // Fatal errors propagate; any other failure cancels upstream first so no further
                // items arrive, then is reported through onError.
                FatalErrors.throwIfFatal(e);
                ((Subscription) get()).cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Continues only when setOnce stores s.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                // The consumer receives this, not s, so its requests and cancellation go through
                // the stored reference.
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void onComplete() {
        // CANCELLED is stored before the action runs, so isDisposed is already true inside it and
        // later signals are dropped.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                // Errors from the completion action cannot go downstream, so they go to the global
                // hook.
                onCompleteAction.run();
            } catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                ErrorHooks.onError(t);
            }
        }
    }

    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void request(long n) {
        ((Subscription) get()).request(n);
    }

    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Marks termination before calling the consumer, so a second error is routed to the
            // global hook.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                // Keeps both the original error and the consumer's own failure.
                ErrorHooks.onError(new CompositeException(t, e));
            }
        } else {
            // Errors after termination go to the global hook instead of being lost.
            ErrorHooks.onError(t);
        }
    }
}
