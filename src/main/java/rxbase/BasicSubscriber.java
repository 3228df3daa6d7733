package rxbase;

import queues.FuseableQueue;
import app.queues.ObjectFilter;
import app.queues.SizedQueue;

import flowcontrol.Subscription;

import subscriptions.SubscriptionHelper;

import errors.FatalErrors;

import hooks.ErrorHooks;

/**
 * Base class for a downstream subscriber (which in turn implements a Subscription
 * as well) that gives convenience methods for dealing with Subscriptions and
 * fusion state as well as performing some stateful checks.
 *
 */
public abstract class BasicSubscriber implements ObjectFilter, SizedQueue {

    /** The downstream subscriber. */
    protected final ObjectFilter downstream;

    /** The subscription towards the source. */
    protected Subscription upstream;

    /** If the subscription supports fusion, this is the queue-mode this class can call requestFusion with. */
    protected SizedQueue queue;

    /** Indicates the source completed and the final call should be onComplete. */
    protected boolean done;

    /** Indicates the negotiated fusion mode. */
    protected int sourceMode;

    public BasicSubscriber(ObjectFilter downstream) {
        this.downstream = downstream;
    }

    /**
     * Called after the upstream reports a successful subscription and
     * the isStartReady() returns true.
     */
    protected void onStart() {}

    @Override
    public final void onSubscribe(Subscription s) {
        // upstream and queue are set only when validate accepts s.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            // Fusion is only possible when the upstream subscription is also a queue; otherwise
            // queue stays null and requestFusion returns 0.
            if (s instanceof SizedQueue) {
                queue = (SizedQueue) s;
            }
            // When isStartReady returns false, neither downstream.onSubscribe nor onStart runs
            // here; the subclass must do both later.
            if (isStartReady()) {
                // Downstream receives this wrapper, not s, so its requests and cancellation pass
                // through this class. onStart runs only after downstream holds it, so anything it
                // triggers reaches a subscribed downstream.
                downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    @Override
    public void cancel() {
        // Requires onSubscribe to have stored an upstream; it is null before that.
        upstream.cancel();
    }

    @Override
    public void clear() {
        // Only valid when the upstream is a queue; queue is null otherwise.
        queue.clear();
    }

    @Override
    public void onComplete() {
        // done makes termination final: a second onComplete, or one after onError, is dropped.
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    /**
     * Allows delaying the execution of {@link #onStart()} by returning false
     * even if the Subscription was received.
     *
     * <p>Make sure the {@link #onStart()} logic is invoked
     * or the flow will be never started (unless cancelled).
     *
     * @return true if {@link #onStart()} should be called immediately
     */
    protected boolean isStartReady() {
        return true;
    }

    /**
     * Call when an unrecoverable error is encountered
     * while trying to emit a value.
     *
     * <p>The method will call {@link Subscription#cancel()}
     * and {@link #onError(Throwable)} (in this order).
     *
     * @param t the exception to signal, not null (not verified)
     */
    protected final void failWith(Throwable t) {
        // Fatal errors are rethrown first; otherwise upstream is cancelled before downstream sees
        // the error, so no items follow it.
        FatalErrors.throwIfFatal(t);
        upstream.cancel();
        onError(t);
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
     * Attempts to request a fusion mode from the upstream
     * subscription if the fuseable Subscription was set up via {@link #onSubscribe(Subscription)}.
     *
     * <p>Make sure this method is called only once.
     *
     * @param requestMode the required, combined QueueSubscription mode.
     * @return the established fusion mode or 0
     */
    protected final int requestFusion(int requestMode) {
        FuseableQueue qs = queue;
        // No fusion is negotiated when bit 4 is set in the requested mode.
        if (qs != null && (requestMode & 4) == 0) {
            int m = qs.drainTo(requestMode);
            // A refused fusion (0) leaves sourceMode unchanged.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    /**
     * Throws an UnsupportedOperationException as operators extending
     * this class don't use queue-fusion.
     * @param t the element to drain to
     */
    @Override
    public final boolean offer(Object t) {
        // Items always arrive through onNext; offering into this queue is refused.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination cannot go downstream, so it goes to the global hook instead
        // of being lost.
        if (done) {
            ErrorHooks.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }
}
