/*
 * Bounded queue for one producer thread and one consumer thread, storing elements directly in the
 * array slots. Capacity is rounded up to a power of two so an index maps to a slot by masking.
 * Each side advances only its own AtomicLong index, using lazySet. A null slot means free and a
 * non-null slot means full. offer writes the element before publishing its index, and poll
 * advances its index before clearing the slot.
 */
package app.queue;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.queues.PollableQueue;

import io.reactivex.internal.util.Pow2;

/**
 * A single-producer single-consumer queue backed by a pre-allocated array.
 */
@SuppressWarnings("serial")
public final class SpscArrayQueue extends AtomicReferenceArray
        implements PollableQueue {

    /**
     * Capacity minus one. Example: a request of 6 rounds to 8, giving mask 7, so index 13 maps to
     * slot 5.
     */
    final int mask;

    final AtomicLong producerIndex = new AtomicLong();
    /**
     * Read and written only by the producer. Indexes below it are already known to be free.
     */
    long producerLookAhead;

    final AtomicLong consumerIndex = new AtomicLong();

    final int lookAheadStep;

    private static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger(
            "jctools.spsc.max.lookahead.step",
            4096);

    /**
     * @param requestedCapacity the capacity of the buffer to be preallocated
     */
    public SpscArrayQueue(final int requestedCapacity)
    {
        super(Pow2.roundToPowerOfTwo(requestedCapacity));
        mask = this.length() - 1;

        // A quarter of the requested capacity, capped by the system property. Example: a request
        // of 100 gives a step of 25.
        lookAheadStep = Math.min(requestedCapacity / 4, MAX_LOOKAHEAD_STEP);
    }

    int offsetOf(final long index)
    {
        return wrappedOffset(index, mask);
    }
    int wrappedOffset(long index, int mask)
    {
        // Casting to int keeps the low 32 bits, and the mask is below 2^31, so the slot is the
        // same as masking the long.
        return (int)index & mask;
    }

    Object readElement(int offset)
    {
        return this.get(offset);
    }

    @Override
    public void clear() {
        do {
            // Polls until it sees no element and equal indexes, so it belongs on the consumer
            // thread.
            if (this.poll() == null && this.isEmpty()) {
                return;
            }
        } while (true);
    }

    void setConsumerIndex(long v)
    {
        consumerIndex.lazySet(v);
    }

    void writeElement(int offset, Object v)
    {
        this.lazySet(offset, v);
    }

    void setProducerIndex(long v)
    {
        producerIndex.lazySet(v);
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public boolean offer(final Object e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        final int mask = this.mask;
        final long index = producerIndex.get();
        final int offset = wrappedOffset(index, mask);

        // Once the known-free range is used up, the producer probes the slot one step ahead. Slots
        // are freed in order, so if that slot is empty, every slot before it is free too. If it is
        // not empty, only the own slot is checked, and offer returns false when that slot is full.
        if (index >= producerLookAhead) {
            final int step = lookAheadStep;
            final long lookAheadTo = index + step;

            if (null == readElement(wrappedOffset(lookAheadTo, mask))) {
                producerLookAhead = lookAheadTo;
            }
            else if (readElement(offset) != null) {
                return false;
            }
        }

        // The element is stored before the index is published, so a consumer never sees an index
        // ahead of its data.
        writeElement(offset, e);
        setProducerIndex(index + 1);
        return true;
    }

    @Nullable
    @Override
    public Object poll() {
        final long index = consumerIndex.get();
        final int offset = offsetOf(index);

        final Object e = readElement(offset);
        if (e == null) {
            return null;
        }

        setConsumerIndex(index + 1);
        // The nulled slot is what the producer's checks in offer read as free space.
        writeElement(offset, null);

        return e;
    }
}
