/*
 * Maps a capacity and an overflow policy onto BufferedChannel or ConflatedBufferedChannel, passing
 * the undelivered-element callback through unchanged. createDefault fills in omitted arguments
 * from a bit mask and then calls create, so both entry points share one decision table.
 */
package app.channels.internal;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChannelFactory {
    @NotNull
    public static Channel create(int capacity, @NotNull BufferOverflow onBufferOverflow, @Nullable Function1 onUndeliveredElement) {
        // The special capacities are matched first; any other value, including other negatives,
        // falls to the final branch.
        if (capacity == -2) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                // With SUSPEND the buffer size comes from the system-property default in
                // Channel.Companion, 64 unless overridden.
                return (Channel)(new BufferedChannel(app.channels.internal.Channel.Default.getDefaultBufferSize(), onUndeliveredElement));
            } else {
                return (Channel)(new ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement));
            }
        } else if (capacity == -1) {
            // -1, which the error message calls CONFLATED, accepts only SUSPEND and then builds a
            // one-slot channel with DROP_OLDEST.
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            } else {
                return (Channel)(new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement));
            }
        } else if (capacity == 0) {
            // A zero capacity with any policy other than SUSPEND is built with capacity 1, not 0.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return (Channel)(new BufferedChannel(0, onUndeliveredElement));
            } else {
                return (Channel)(new ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement));
            }
        } else if (capacity == Integer.MAX_VALUE) {
            // Integer.MAX_VALUE ignores onBufferOverflow entirely.
            return (Channel)(new BufferedChannel(Integer.MAX_VALUE, onUndeliveredElement));
        } else {
            return onBufferOverflow == BufferOverflow.SUSPEND ? (Channel)(new BufferedChannel(capacity, onUndeliveredElement)) : (Channel)(new ConflatedBufferedChannel(capacity, onBufferOverflow, onUndeliveredElement));
        }
    }

    @NotNull
    public static Channel createDefault(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask, Object marker) {
        // Each mask bit marks an argument as omitted: bit 1 sets capacity to 0, bit 2 the policy
        // to SUSPEND, bit 4 the callback to null. Example: mask 5 with DROP_LATEST gives create(0,
        // DROP_LATEST, null), which returns ConflatedBufferedChannel(1, DROP_LATEST, null).
        if ((mask & 1) != 0) {
            capacity = 0;
        }

        if ((mask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }

        if ((mask & 4) != 0) {
            onUndeliveredElement = null;
        }

        return create(capacity, onBufferOverflow, onUndeliveredElement);
    }
}
