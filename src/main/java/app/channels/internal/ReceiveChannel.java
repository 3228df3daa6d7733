package app.channels.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;

import continuation.Continuation;

import selects.SelectClause;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receiving side. receive and receiveOrNull take a Continuation, tryReceive does not.
 * cancelReceive accepts a null cause, which DelegatingChannel replaces with a
 * JobCancellationException.
 */
public interface ReceiveChannel {

    @Nullable
    Object receive(@NotNull Continuation continuation);

    @NonNull
    SelectClause getOnReceiveChannel();

    @NonNull
    SelectClause getOnReceiveOrNull();

    @NonNull
    ChannelIterator iterator();

    void cancelReceive(@Nullable CancellationException cause);

    @Nullable
    Object tryReceive();

    @Nullable
    Object receiveOrNull(@NotNull Continuation continuation);
}
