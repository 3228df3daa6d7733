package app.belvevel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.data.requests.pelladex.GetPellaDexStakesRequest;

import df0.b_2;

/**
 * Each fetch finishes through the passed continuation; the returned Object may be null.
 */
public interface PellaDexStakesApi {
    @Nullable
    Object fetchStakes(@NonNull GetPellaDexStakesRequest request, @NonNull b_2 continuation);

    @Nullable
    Object fetchStakesFiltered(@NonNull GetPellaDexStakesRequest request, boolean filtered, @NonNull b_2 continuation);
}
