package app.session;

import app.transactions2.TransactionFilterParams;

import kotlin.coroutines.Continuation;

public interface SessionHandler {
    /**
     * The filter params are handed over as given; the outcome may arrive through the continuation.
     */
    Object handle(TransactionFilterParams transactionFilterParams, Continuation continuation);
}
