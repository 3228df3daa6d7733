/*
 * Sends a Tinkoff request through the identity verification API and reports the outcome as a flow.
 */
package app.quatelix

import app.zalvovik.IdentityVerificationApi
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest
import kotlinx.coroutines.flow.flow

class TinkoffRequestUseCase(
    private val repository: IdentityVerificationApi,
) : TinkoffRequestContract {

    /**
     * The flow is cold, so each collection sends the request again; success emits true once, and
     * failure throws an APIError.
     */
    override fun sendTinkoffRequest(request: TinkoffRequest) = flow {
        val response = repository.submitTinkoffRequest(request)
        if (response.isSuccess()) {
            emit(true)
        } else {
            throw APIError(response.getError())
        }
    }
}
