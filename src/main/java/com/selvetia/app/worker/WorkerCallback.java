/*
 * Receives start, result, failure and completion events; onResult carries the old and current
 * balance strings plus the wallet ID and name.
 */
package com.selvetia.app.worker;

public interface WorkerCallback {
    void onStarted();
    void onResult(String oldBalance, String currentBalanceString, int walletID, String walletName);
    void onFailed();
    void onCompleted();
}
