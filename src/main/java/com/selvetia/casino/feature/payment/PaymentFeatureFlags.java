/*
 * isEnabled returns true for every caller, so the payment feature is reported as enabled.
 */
package com.selvetia.casino.feature.payment;

public abstract class PaymentFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
