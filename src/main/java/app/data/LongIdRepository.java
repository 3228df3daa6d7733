/*
 * Three suspending payment calls: two take a long payment id, and one takes a filter params
 * object.
 */
package app.data;

import kotlin.coroutines.Continuation;

import payment.PaymentFilterParams;

public interface LongIdRepository {
    Object getPaymentReceipt(long paymentId, Continuation continuation);

    Object cancelPayment(long paymentId, Continuation continuation);

    Object getPaymentHistory(PaymentFilterParams filter, Continuation continuation);
}
