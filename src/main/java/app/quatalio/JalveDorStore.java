package app.quatalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Bet slip entries keyed by int bet id; the load calls finish through the continuation.
 */
public interface JalveDorStore {

    void removeBet(int betId);

    @NonNull
    List getBets();

    boolean containsBet(int betId);

    @Nullable
    Object loadBet(int betId, @NonNull Continuation<? super Object> continuation);

    @Nullable
    Object loadBetSummary(int betId, @NonNull Continuation<? super Object> continuation);
}
