/*
 * Exposes the auth repository's login-builder fetch as a cold Flow and passes payment-token
 * creation straight through to the same repository.
 */
package app.paging

import app.auth2.AuthRepository
import app.network.result.Result2
import com.telbelia.universalapi.data.response.payment.CreatePaymentTokenResponse
import kotlinx.coroutines.flow.flow

class LoginBuilderFlow(

    private val loginBuilderRepository: AuthRepository
) : PagedLoader {

    override suspend fun createPaymentToken(deviceType: Int, paymentMethodType: Int): CreatePaymentTokenResponse? {
        return loginBuilderRepository.createPaymentToken(deviceType, paymentMethodType)
    }

    /**
     * Emits the fetched data once per collection; an Error result throws its exception and ends
     * the flow.
     */
    override operator fun invoke() = flow {
        when (val data = loginBuilderRepository.fetchLoginBuilder()) {
            is Result2.Success -> emit(data.data)
            is Result2.Error -> throw data.error
        }
    }
}
