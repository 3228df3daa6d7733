/*
 * Send side of a channel, with close, a send that takes a Continuation, trySend and a close
 * handler, plus a static helper that supplies close's default argument.
 */
package app.channels.internal;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SendChannel {
    boolean close(@Nullable Throwable cause);

    boolean isClosedForSend();

    void invokeOnClose(@NotNull Function1 handler);

    @Nullable
    Object send(Object element, Continuation continuation);

    @Nullable
    Object trySend(Object element);

    public abstract static class SendChannelHelper {

        public static boolean close$default(SendChannel channel, Throwable cause, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            } else {
                // Bit 1 of mask marks cause as omitted, so close$default(ch, e, 1, null) calls
                // close(null) and e is discarded.
                if ((mask & 1) != 0) {
                    cause = null;
                }

                return channel.close(cause);
            }
        }
    }
}
