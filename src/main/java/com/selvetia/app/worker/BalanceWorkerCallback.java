/*
 * Declares refresh, one-shot balance fetch and cancel operations, plus a static helper that calls
 * getBalanceOneTime with its delay defaulted.
 */
package com.selvetia.app.worker;

public interface BalanceWorkerCallback {
    void refresh();

    void getBalanceOneTime(long delay);

    void cancel();

    abstract class DefaultImpls {
        // Applies the default delay of 0 when bit 0 of the mask is set.
        public static void getBalanceOneTime$default(BalanceWorkerCallback callback, long delay, int mask, Object marker) {
            // A non-null marker is rejected with UnsupportedOperationException before any call is
            // made.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBalanceOneTime");
            }
            // Example: mask 1 with delay 500 calls getBalanceOneTime(0), while mask 0 passes 500
            // through unchanged.
            callback.getBalanceOneTime((mask & 1) != 0 ? 0L : delay);
        }
    }
}
