/*
 * Fetches payment details for a transaction id. A successful response body is mapped to
 * PaymentDetails and wrapped in Result2.Success, which holds null when the body is absent.
 * Otherwise the raw error body text becomes an APIError inside Result2.Error.
 */
package app.fetch

import api2.PaymentHistoryApi
import app.mapper.toPaymentDetails
import app.network.result.Result2
import payment.PaymentDetails
import com.telbelia.dynamicsapi.exceptions.APIError

internal class PaymentHistoryRepository(
    private val newPlatPaymentService: PaymentHistoryApi
) : EntityFetcher {
    override suspend fun fetch(transactionId: Long): Result2<PaymentDetails?> {

        val response = newPlatPaymentService
            .getPaymentRequestCommission(transactionId)

        if (response.isSuccessful()) {

            val paymentDetails = response
                .body()
                ?.toPaymentDetails()

            return Result2.Success(paymentDetails)
        }

        val error = APIError(response.errorBody()?.string())

        return Result2.Error(error)
    }
}
