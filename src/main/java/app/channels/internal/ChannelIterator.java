/*
 * Iterates over received elements; hasNext takes a Continuation and returns Object rather than
 * boolean, and next returns the element.
 */
package app.channels.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

public interface ChannelIterator {

    @Nullable
    Object hasNext(@NonNull Continuation continuation);

    Object next();
}
