/*
 * Runs a coroutine that owns a channel's send side: normal completion closes the delegate with no
 * cause, and cancellation closes it with the cancellation cause.
 */
package app.channels.internal;

import coroutines.ExceptionHandling;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

final class ProducerCoroutine extends DelegatingChannel implements ProducerScope {
    public ProducerCoroutine(@NotNull CoroutineContext parentContext, @NotNull Channel channel) {
        super(parentContext, channel, true, true);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    protected void onCancelled(@NotNull Throwable cause, boolean handled) {
        // If the channel was already closed and the failure was not handled, it is reported
        // through the context's exception handling.
        if (!this.getDelegate().close(cause) && !handled) {
            ExceptionHandling.handleCoroutineException(this.getContext(), cause);
        }
    }

    @Override
    public void onCompletedValue(Object value) {
        this.onCompleted((Unit) value);
    }

    protected void onCompleted(@NotNull Unit value) {
        // Mask 1 makes close$default use a null cause, so this is a plain close.
        SendChannel.SendChannelHelper.close$default(this.getDelegate(), null, 1, null);
    }
}
