package app.feed;

import app.transactions2.TransactionFilterParams;

import continuation.Continuation2;

/**
 * getFeed needs only the continuation; getTransactions also needs filter parameters.
 */
public interface FeedSource {
    Object getFeed(Continuation2 continuation);

    Object getTransactions(TransactionFilterParams transactionFilterParams, Continuation2 continuation);
}
