package api;

import continuations.Continuation2;

public interface BalanceApi {
    /**
     * Same signature as fetchBalance in WalletApi: a timeout in milliseconds and a Continuation2.
     */
    Object fetchBalance(long timeoutMillis, Continuation2 continuation);
    
}
