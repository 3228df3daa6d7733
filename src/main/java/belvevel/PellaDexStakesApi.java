/*
 * Declares a stakes source with a one-shot fetch that takes a Continuation and a Flow stream for
 * the same request type; the stream also takes a complexSGP flag.
 */
package belvevel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.Flow;

import com.selvetia.data.requests.pelladex.GetPellaDexStakesRequest;

import kotlin.coroutines.Continuation;

public interface PellaDexStakesApi {

    @Nullable
    Object fetchStakes(@NonNull GetPellaDexStakesRequest request, @NonNull Continuation continuation);

    @NonNull
    Flow streamStakes(@NonNull GetPellaDexStakesRequest request, boolean complexSGP);
}
