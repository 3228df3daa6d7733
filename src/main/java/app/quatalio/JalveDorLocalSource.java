package app.quatalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface JalveDorLocalSource {

    boolean isPending(int couponId);

    /**
     * The ids of the player's favourite tournaments.
     */
    @NonNull
    List<Integer> getActiveBets();

    /**
     * The gIds of the player's favourite tournaments.
     */
    @NonNull
    List<String> getHistoryBets();

    /**
     * Each call takes a tournament id and finishes through the passed continuation: loadLatest removes
     * it from the favourites, loadHistory and loadSettled add it.
     */
    @Nullable
    Object loadLatest(int maxRows, @NonNull Continuation<? super Object> continuation);

    @Nullable
    Object loadHistory(int maxRows, @NonNull Continuation<? super Object> continuation);

    @Nullable
    Object loadSettled(int maxRows, @NonNull Continuation<? super Object> continuation);
}
