/*
 * Declares the single method through which the component injects a PaymentActivity.
 */
package com.selvetia.casino.feature.payment;

public interface PaymentActivityInjector {
    void injectPaymentActivity(PaymentActivity paymentActivity);
}
