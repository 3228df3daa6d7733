/*
 * Cancels the receive side of a channel once it has been consumed, turning the consumer's failure
 * into a CancellationException first.
 */
package app.channels.internal;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class ChannelCloser {
    public static final void cancelConsumed(@NotNull ReceiveChannel channel, @Nullable Throwable cause) {
        CancellationException exception = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                exception = (CancellationException) cause;
            }
            // Any other cause is wrapped with a fixed message and kept as the cause; a null cause
            // leaves exception null, so cancelReceive gets null.
            if (exception == null) {
                exception = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", cause);
            }
        }

        channel.cancelReceive(exception);
    }
}
