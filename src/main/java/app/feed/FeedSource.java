/*
 * Supplies transaction history in two ways: a one-shot suspending call whose Continuation gets a
 * Result2 that wraps the whole entity list, and a suspending call that yields an androidx Pager
 * with Integer page keys.
 */
package app.feed;

import androidx.paging.Pager;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.network.result.Result2;
import app.transactions2.TransactionFilterParams;
import app.transactions2.TransactionHistoryEntity;


/**
 * getTotalTransactions needs only the continuation; getTransactionsPager also needs filter parameters.
 */
public interface FeedSource {
    Object getTotalTransactions(Continuation<? super Result2<? extends List<TransactionHistoryEntity>>> continuation);

    Object getTransactionsPager(TransactionFilterParams transactionFilterParams, Continuation<? super Pager<Integer, Object>> continuation);
}
