/*
 * Checks which PaymentHistoryType toTypedPaymentItem files each TransactionType under, using a
 * default response and "GHS" as the currency.
 */
package app.mapper;

import static org.junit.Assert.assertEquals;

import com.selvetia.casino.domain.enums.transaction.TransactionType;
import com.selvetia.data.enums.PaymentHistoryType;
import com.telbelia.dynamicsapi.data.request.payments.PaymentHistoryItemNewPlatResponse;

import org.junit.Test;

/** The payment history list: each payment is filed under deposits, withdrawals or all. */
public class PaymentHistoryMapperTest {

    private static PaymentHistoryType filedUnder(TransactionType type) {
        // Only the transaction type varies between calls; the response is default-constructed
        // because only the filing is checked.
        return PaymentHistoryMapperKt.toTypedPaymentItem(new PaymentHistoryItemNewPlatResponse(), type, "GHS")
                .getPaymentHistoryType();
    }

    @Test
    public void pendingPaymentsAreFiledWithTheirKindAndOtherTypesUnderAll() {
        assertEquals(PaymentHistoryType.Deposit, filedUnder(TransactionType.Deposit));
        // A pending payment is filed with its settled kind: PendingDeposit goes to Deposit, and
        // PendingWithdrawal goes to Withdrawal.
        assertEquals(PaymentHistoryType.Deposit, filedUnder(TransactionType.PendingDeposit));
        assertEquals(PaymentHistoryType.Withdrawal, filedUnder(TransactionType.Withdrawal));
        assertEquals(PaymentHistoryType.Withdrawal, filedUnder(TransactionType.PendingWithdrawal));
        // Bonuses is neither a deposit nor a withdrawal, so it lands under All.
        assertEquals(PaymentHistoryType.All, filedUnder(TransactionType.Bonuses));
    }
}
