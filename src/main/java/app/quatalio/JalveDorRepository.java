package app.quatalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import df0.b_2;

/**
 * Bet slip items keyed by coupon id; the Object-returning calls finish through the passed
 * continuation.
 */
public interface JalveDorRepository {

    void saveBets(@NonNull List jalveDorItems);

    @Nullable
    Object loadBetItem(int couponId, b_2 continuation);

    @NonNull
    List getBetItems();

    @Nullable
    Object deleteBet(int couponId, b_2 continuation);

    @Nullable
    Object clearBets(@NonNull b_2 continuation);

    @Nullable
    Object updateBet(int couponId, b_2 continuation);

    boolean hasBet(int couponId);
}
