/*
 * Stores a fixed number of channel slots, each as an element and a state packed side by side in
 * one atomic array, and handles cancellation of the waiter parked in a slot. Elements and states
 * are read, written and compared-and-set through index helpers that map a slot to its two array
 * cells. When a waiter is cancelled, its slot state is swapped to an interrupted marker and the
 * element is cleared. A sender's element is then passed to the channel's undelivered-element
 * handler.
 */
package app.channels.internal

import calvovan.CleanableSegment
import calvovan.callUndeliveredElement
import coroutines.Waiter
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

/**
 * Segment of channel slots; each slot keeps an element and a state.
 */
@PublishedApi
internal class ChannelSegment (
    id: Long,
    prev: ChannelSegment?,
    private val _channel: Provider?,
    pointers: Int
) : CleanableSegment<ChannelSegment>(id, prev, pointers) {

    private fun setElement(index: Int, value: Any?) = states.set(index * 2, value)
    /**
     * Throws NullPointerException when the segment was created with a null provider.
     */
    val channel: Provider get() = _channel!!

    override val maxSlots: Int get() = SEGMENT_SIZE
    /**
     * Slot i uses cell 2*i for its element and cell 2*i+1 for its state, so slot 3 uses cells 6
     * and 7.
     */
    private val states = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    /**
     * Returns the element at [index] and clears it.
     */
    fun retrieveElement(index: Int): Any? {
        // Reads before clearing, so the caller gets the element while the slot no longer holds it.
        val element = getElement(index)
        cleanElement(index)
        return element
    }

    fun getElement(index: Int): Any? = states[index * 2]
    fun cleanElement(index: Int) = storeElement(index, null)

    fun cleanupAfterRetrieve(index: Int, isReceiver: Boolean) {
        // Only receivers wait, for expand-buffer work on the slot's global index; segment 2, slot
        // 5 gives 2*SEGMENT_SIZE+5.
        if (isReceiver) channel.waitExpandBufferCompletion(id * SEGMENT_SIZE + index)
        return addPointer()
    }

    fun setState(index: Int, value: Any?) = states.set(index * 2 + 1, value)

    fun getAndSetState(index: Int, curState: Any?): Any? {
        return states.getAndSet(index * 2 + 1, curState)
    }

    /**
     * Stores an element in the slot at [index].
     */
    fun storeElement(index: Int, element: Any?) = setElement(index, element)

    fun getState(index: Int): Any? {
        return states[index * 2 + 1]
    }

    fun casState(index: Int, before: Any?, after: Any?) = states.compareAndSet(index * 2 + 1, before, after)

    /**
     * Invoked when the waiter in a slot is cancelled. An [index] at or above [SEGMENT_SIZE]
     * marks a sender, whose element is then passed to the undelivered-element handler.
     */
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Indices from SEGMENT_SIZE upward name sender slots, so SEGMENT_SIZE+2 is the sender in
        // slot 2.
        val isSender = index >= SEGMENT_SIZE
        val index1 = if (isSender) index - SEGMENT_SIZE else index
        val element = getElement(index1)
        while (true) {
            val state1 = getState(index1)
            when {
                state1 is Waiter || state1 is SelectWaiter -> {
                    // A failed compare-and-set means the state changed meanwhile, so the loop
                    // rereads it.
                    if (!casState(index1, state1, if (isSender) INTERRUPTED_SEND else INTERRUPTED_RECEIVE)) continue
                    cleanElement(index1)
                    cleanupAfterRetrieve(index1, !isSender)
                    if (isSender) {
                        channel.onUndeliveredElement?.callUndeliveredElement(element, context)
                    }
                }
                // The slot is already interrupted, so only the element is cleared, and a sender's
                // element still goes to the handler.
                state1 === INTERRUPTED_RECEIVE || state1 === INTERRUPTED_SEND -> {
                    cleanElement(index1)
                    if (isSender) {
                        channel.onUndeliveredElement?.callUndeliveredElement(element, context)
                    }
                }
                // the slot is being resumed; retry
                state1 === RESUMING_BY_EXPAND_BUFFER || state1 === RESUMING_BY_RECEIVER -> continue
                // These states need no work, so the method returns.
                state1 === DONE_RECEIVE || state1 === BUFFERED || state1 === CHANNEL_CLOSED -> {}
                else -> error("unexpected state: $state1")
            }
            return
        }
    }
}
