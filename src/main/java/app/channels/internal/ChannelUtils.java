/*
 * Public entry point that forwards cancelConsumed unchanged to the package-private ChannelCloser,
 * which builds the exception.
 */
package app.channels.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChannelUtils {
    public static final void cancelConsumed(@NotNull ReceiveChannel channel, @Nullable Throwable cause) {
        ChannelCloser.cancelConsumed(channel, cause);
    }
}
