/*
 * Receive side of a channel: receive and receiveOrNull take a Continuation, tryReceive does not,
 * and there are select clauses, an iterator and cancelReceive, which DelegatingChannel and
 * ChannelCloser call.
 */
package app.channels.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.selects.SelectClause1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReceiveChannel {

    @Nullable
    Object receive(@NotNull Continuation continuation);

    @NonNull
    SelectClause1 getOnReceiveChannel();

    @NonNull
    SelectClause1 getOnReceiveOrNull();

    @NonNull
    ChannelIterator iterator();

    /**
     * Accepts a null cause; ChannelCloser passes null when the consumer did not fail.
     */
    void cancelReceive(@Nullable CancellationException cause);

    @Nullable
    Object tryReceive();

    @Nullable
    Object receiveOrNull(@NotNull Continuation continuation);
}
