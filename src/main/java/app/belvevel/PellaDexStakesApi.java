/*
 * Declares two stake fetches for a GetPellaDexStakesRequest, one also taking a filtered flag; each
 * takes a Continuation and returns a nullable Object, the Kotlin suspend-call shape.
 */
package app.belvevel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.data.requests.pelladex.GetPellaDexStakesRequest;

import kotlin.coroutines.Continuation;

public interface PellaDexStakesApi {
    @Nullable
    Object fetchStakes(@NonNull GetPellaDexStakesRequest request, @NonNull Continuation continuation);

    @Nullable
    Object fetchStakesFiltered(@NonNull GetPellaDexStakesRequest request, boolean filtered, @NonNull Continuation continuation);
}
