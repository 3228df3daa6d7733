package app.quatalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;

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
    Object loadLatest(int maxRows, @NonNull Continuation<? super Object> continuation);

    @Nullable
    Object loadHistory(int maxRows, @NonNull Continuation<? super Object> continuation);

    @Nullable
    Object loadSettled(int maxRows, @NonNull Continuation<? super Object> continuation);
}
