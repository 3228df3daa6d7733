/*
 * Implements TinkoffUseCase by submitting the request inside a cold flow, so the API call runs
 * only when the flow is collected. Success emits the response data as text. Failure throws
 * APIError.
 */
package app.payment

import app.zalvovik.IdentityVerificationApi
import app.quatelix.TinkoffUseCase
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TinkoffPaymentDataSource(
    private val repository: IdentityVerificationApi
) : TinkoffUseCase {
    override suspend fun sendTinkoffRequest(request: TinkoffRequest): Flow<String> = flow {
        val result = repository.submitTinkoffConfirm(request)
        if (result.isSuccess()) {
            // The string template turns null data into the text "null" rather than failing.
            emit("${result.data}")
        } else throw APIError(result.getError())
    }
}
