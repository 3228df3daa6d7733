/*
 * Joins the send and receive sides into one channel type and exposes a Companion singleton,
 * reachable as Default, that holds a default buffer size read once from a system property when the
 * class loads.
 */
package app.channels.internal;

import kotlinx.coroutines.internal.SystemPropsKt;

public interface Channel extends SendChannel, ReceiveChannel {
    Channel.Companion Default = Channel.Companion.INSTANCE;

    public static final class Companion {
        static final Channel.Companion INSTANCE;
        private static final int defaultBufferSize;

        public final int getDefaultBufferSize() {
            return defaultBufferSize;
        }

        private Companion() {
        }

        static {
            INSTANCE = new Channel.Companion();
            // Reads kotlinx.coroutines.channels.defaultBuffer, falling back to 64 when it is unset
            // and requiring a value from 1 to Integer.MAX_VALUE - 1.
            defaultBufferSize = SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, Integer.MAX_VALUE - 1);
        }
    }
}
