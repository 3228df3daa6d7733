package bets.history;

import kotlin.coroutines.Continuation;
import app.history.GameHistoryFilterParams;

public interface DynamicsGameHistoryRepository {
    /**
     * Looks up by id and string. fetchHistoryPage takes a filter object instead.
     */
    Object fetchHistory(long j11, String str, Continuation continuation);

    /**
     * All filter criteria travel in one params object, and the result is an untyped Object.
     */
    Object fetchHistoryPage(GameHistoryFilterParams gameHistoryFilterParams, Continuation continuation);
}
