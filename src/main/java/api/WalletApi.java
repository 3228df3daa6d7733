package api;

import continuations.Continuation2;

/**
 * Request methods take a Continuation2 and return Object. setRetryLimit is the only one that
 * returns nothing.
 */
public interface WalletApi {
    void setRetryLimit(int retryLimit);
    Object fetchBalance(long timeoutMillis, Continuation2 continuation);
    Object placeBet(String accountId,
                    String eventId,
                    int amount,
                    boolean autoCashout,
                    Continuation2 continuation);

    Object cancelBet(String eventId,
                     String betId,
                     int amount,
                     Continuation2 continuation);

}
