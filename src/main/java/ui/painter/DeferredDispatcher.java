/*
 * Coroutine dispatcher that forwards every dispatch, yield, dispatch-needed check and
 * limitedParallelism call to either the unconfined dispatcher or the wrapped delegate, chosen by a
 * flag read at the moment of each call. The flag starts set, so work runs unconfined until
 * setDispatched(false) switches it to the delegate.
 */
package ui.painter;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

final class DeferredDispatcher extends CoroutineDispatcher {
    // Accessed by name through the field updater below.
    private volatile int c = 1;
    private static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "c");
    private final CoroutineDispatcher delegate;

    public DeferredDispatcher(CoroutineDispatcher delegate) {
        super();
        this.delegate = delegate;
    }

    // While the flag is set, work goes to the unconfined dispatcher instead of the delegate.
    private CoroutineDispatcher resolveDelegate() {
        if (updater.get(this) == 1) {
            return Dispatchers.getUnconfined();
        } else {
            return this.delegate;
        }
    }

    /**
     * Writes the same volatile field the updater reads; true selects unconfined dispatch and false
     * selects the delegate.
     */
    public final void setDispatched(boolean delegateSet) {
        int newValue;
        if (delegateSet) {
            newValue = 1;
        } else {
            newValue = 0;
        }
        this.c = newValue;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) { resolveDelegate().dispatch(context, block); }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) { resolveDelegate().dispatchYield(context, block); }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) { return resolveDelegate().isDispatchNeeded(context); }

    @Override
    public String toString() { return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")"; }

    /**
     * The returned dispatcher is built from whichever dispatcher is selected now, so later flag
     * changes do not affect it.
     */
    @Override
    public CoroutineDispatcher limitedParallelism(
            int parallelism,
            String name
    ) { return resolveDelegate().limitedParallelism(parallelism, name); }
}
