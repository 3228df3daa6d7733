package bets.history;

import kotlin.coroutines.Continuation;
import app.history.GameHistoryFilterParams;

public interface TransactionsRepository {
    /**
     * Looks up by id and string. fetchTransactionsPage takes a filter object instead.
     */
    Object fetchTransactions(long j11, String str, Continuation continuation);

    /**
     * All filter criteria travel in one params object, and the result is an untyped Object.
     */
    Object fetchTransactionsPage(GameHistoryFilterParams gameHistoryFilterParams, Continuation continuation);
}
