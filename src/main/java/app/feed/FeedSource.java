package app.feed;

import kotlin.coroutines.Continuation;

import app.transactions2.TransactionFilterParams;


/**
 * getFeed needs only the continuation; getTransactions also needs filter parameters.
 */
public interface FeedSource {
    Object getFeed(Continuation<? super Object> continuation);

    Object getTransactions(TransactionFilterParams transactionFilterParams, Continuation<? super Object> continuation);
}
