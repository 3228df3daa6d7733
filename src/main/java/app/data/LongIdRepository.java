package app.data;

import continuation.Continuation2;

import payment.PaymentFilterParams;

/**
 * The first two lookups key on a primitive long id, which cannot be null.
 */
public interface LongIdRepository {
    Object getReceivedPaymentInfo(long id, Continuation2 continuation);

    Object verifyBond(long id, Continuation2 continuation);

    Object getPaymentCustomers(PaymentFilterParams paymentFilterParams, Continuation2 continuation);
}
