package app.paging

import com.telbelia.universalapi.data.response.payment.CreatePaymentTokenResponse
import kotlinx.coroutines.flow.Flow

interface PagedLoader {
    /**
     * Asks the cashier for a payment token for [paymentMethodType] (deposit or withdrawal) on
     * device type [deviceType]; null when the response carries none.
     */
    suspend fun createPaymentToken(deviceType: Int, paymentMethodType: Int): CreatePaymentTokenResponse?

    operator fun invoke(): Flow<Boolean>
}
