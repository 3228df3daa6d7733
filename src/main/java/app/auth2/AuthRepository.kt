package app.auth2

import app.network.result.Result2
import com.telbelia.universalapi.data.response.payment.CreatePaymentTokenResponse

/**
 * Signs the stored account in to the site's web pages (builder or native login) and asks the
 * cashier for payment tokens.
 */
interface AuthRepository {
    suspend fun fetchLoginBuilder(): Result2<Boolean>

    suspend fun createPaymentToken(deviceType: Int, paymentMethodType: Int): CreatePaymentTokenResponse?
}
