package app.quatalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import df0.b_2;

public interface JalveDorLocalSource {

    boolean isPending(int couponId);

    @NonNull
    List getActiveBets();

    @NonNull
    List getHistoryBets();

    /**
     * Each load takes a row limit and finishes through the passed continuation.
     */
    @Nullable
    Object loadLatest(int maxRows, @NonNull b_2 continuation);

    @Nullable
    Object loadHistory(int maxRows, @NonNull b_2 continuation);

    @Nullable
    Object loadSettled(int maxRows, @NonNull b_2 continuation);
}
