/*
 * Declares a store of bets addressed by int couponId: saving, listing and checking are plain
 * calls, while loading, deleting, updating and clearing take a Continuation and return a nullable
 * Object in Kotlin suspend style.
 */
package app.quatalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface JalveDorRepository {

    void saveBets(@NonNull List<Integer> jalveDorItems);

    @Nullable
    Object loadBetItem(int couponId, Continuation<? super Object> continuation);

    @NonNull
    List getBetItems();

    @Nullable
    Object deleteBet(int couponId, Continuation<? super Object> continuation);

    @Nullable
    Object clearBets(@NonNull Continuation<? super Object> continuation);

    @Nullable
    Object updateBet(int couponId, Continuation<? super Object> continuation);

    boolean hasBet(int couponId);
}
