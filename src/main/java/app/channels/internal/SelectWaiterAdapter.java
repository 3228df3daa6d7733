/*
 * Adapts a CancellableContinuationImpl to the Waiter interface by forwarding invokeOnCancellation
 * with the same segment and index, so a continuation can be passed wherever a Waiter is expected.
 */
package app.channels.internal;

import kotlinx.coroutines.internal.Segment;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;

final class SelectWaiterAdapter implements Waiter {
    public final CancellableContinuationImpl waiter;

    public SelectWaiterAdapter(CancellableContinuationImpl waiter) {
        this.waiter = waiter;
    }

    @Override
    public void invokeOnCancellation(Segment<?> segment, int index) {
         waiter.invokeOnCancellation(segment, index);
    }
}
