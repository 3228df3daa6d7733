/*
 * Wraps an existing Channel inside a coroutine so that one object is both the running job and the
 * channel. Sending, receiving, closing, iteration and select clauses are forwarded to the
 * delegate, while cancellation is handled here: cancelReceive builds a cause when none is given
 * and goes through cancelInternal, which cancels the delegate's receive side and then the
 * coroutine with the same exception.
 */
package app.channels.internal;

import java.util.concurrent.CancellationException;

import continuation.Continuation;

import coroutines.AbstractCoroutine;
import coroutines.JobSupport;

import intrinsics.IntrinsicsKt;

import selects.SelectClause;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobCancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DelegatingChannel extends AbstractCoroutine implements Channel {
    @NotNull
    private final Channel delegate;

    @NotNull
    public final Channel asChannel() {
        // Returns the wrapper itself, not the delegate, so callers still go through the
        // cancellation logic below.
        return this;
    }

    @NotNull
    protected final Channel getDelegate() {
        return this.delegate;
    }

    @NotNull
    public SelectClause getOnReceiveChannel() {
        return this.delegate.getOnReceiveChannel();
    }

    @NotNull
    public SelectClause getOnReceiveOrNull() {
        return this.delegate.getOnReceiveOrNull();
    }

    @Nullable
    public Object send(Object element, Continuation continuation) {
        return this.delegate.send(element, continuation);
    }

    @NotNull
    public ChannelIterator iterator() {
        return this.delegate.iterator();
    }

    public final void cancelReceive(@Nullable CancellationException cause) {
        // Once the job is cancelled, further calls do nothing, so repeated cancellation does not
        // cancel the delegate again.
        if (!isCancelled()) {
            if (cause == null) {
                // A null cause becomes a JobCancellationException that carries this job's
                // cancellation message and this job.
                cause = new JobCancellationException(JobSupport.cancellationExceptionMessage(this), null, this);
            }
            cancelInternal(cause);
        }
    }

    @Nullable
    public Object trySend(Object element) {
        return this.delegate.trySend(element);
    }

    @Override
    public void cancelInternal(@Nullable Throwable cause) {
        // Turns any Throwable into a CancellationException so the delegate and the coroutine
        // receive the same object.
        CancellationException cancellationException = JobSupport.toCancellationExceptionDefault(this, cause, null, 1, null);
        this.delegate.cancelReceive(cancellationException);
        this.cancelCoroutine(cancellationException);
    }

    public void invokeOnClose(@NotNull Function1 handler) {
        this.delegate.invokeOnClose(handler);
    }

    @Nullable
    public Object tryReceive() {
        return this.delegate.tryReceive();
    }

    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }

    public boolean close(@Nullable Throwable cause) {
        return this.delegate.close(cause);
    }

    @Nullable
    public Object receive(@NotNull Continuation continuation) {
        return this.delegate.receive(continuation);
    }

    @Nullable
    public Object receiveOrNull(@NotNull Continuation continuation) {
        Object result = this.delegate.receiveOrNull(continuation);
        IntrinsicsKt.getCoroutineSuspended();
        return result;
    }

    public DelegatingChannel(@NotNull CoroutineContext parentContext, @NotNull Channel _delegate, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        // The delegate is fixed at construction; initParentJob and active go straight to
        // AbstractCoroutine.
        this.delegate = _delegate;
    }
}
