/*
 * A semaphore segment holding an atomic array of slots whose size comes from
 * SemaphoreKt.getSegmentSize. The constructor passes an id, another segment and a count to
 * CleanableSegment. On cancellation, the slot at the given index is set to the taken marker and
 * addPointer is called.
 */
package sync;

import calvovan.CleanableSegment;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

final class SemaphoreSegment extends CleanableSegment {
    private final AtomicReferenceArray slots;

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
        this.slots = new AtomicReferenceArray(SemaphoreKt.getSegmentSize());
    }

    @Override
    public int getMaxSlots() {
        return SemaphoreKt.getSegmentSize();
    }

    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }

    @Override
    public void onCancellation(int i, Throwable th, CoroutineContext coroutineContext) {
        // The slot is marked before addPointer runs, so the marker is already stored when that
        // call happens.
        getSlots().set(i, SemaphoreKt.getTakenMarker());
        addPointer();
    }

    @Override
    public String toString() {
        // Shows the inherited index field as the id, plus the identity hash code.
        return "SemaphoreSegment[id=" + this.index + ", hashCode=" + hashCode() + "]";
    }
}
