package app.channels.internal;

import calvovan.CleanableSegment;

import coroutines.CancellableContinuationImpl;
import coroutines.Waiter;

/**
 * Adapts a CancellableContinuationImpl to Waiter. invokeOnCancellation is forwarded with the same
 * segment and index.
 */
final class SelectWaiterAdapter implements Waiter {
    public final CancellableContinuationImpl waiter;

    public SelectWaiterAdapter(CancellableContinuationImpl waiter) {
        this.waiter = waiter;
    }

    @Override
    public void invokeOnCancellation(CleanableSegment segment, int index) {
         waiter.invokeOnCancellation(segment, index);
    }
}
