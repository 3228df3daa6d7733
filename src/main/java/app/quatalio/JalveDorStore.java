package app.quatalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import df0.b_2;

/**
 * Bet slip entries keyed by int bet id; the load calls finish through the continuation.
 */
public interface JalveDorStore {

    void removeBet(int betId);

    @NonNull
    List getBets();

    boolean containsBet(int betId);

    @Nullable
    Object loadBet(int betId, @NonNull b_2 continuation);

    @Nullable
    Object loadBetSummary(int betId, @NonNull b_2 continuation);
}
