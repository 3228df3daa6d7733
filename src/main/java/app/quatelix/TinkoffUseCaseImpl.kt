/*
 * Sends a Tinkoff verification request and emits its data as a string. Although the method
 * suspends, the request itself still waits until the returned flow is collected.
 */
package app.quatelix

import app.zalvovik.IdentityVerificationApi
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest
import kotlinx.coroutines.flow.flow

class TinkoffUseCaseImpl(
    private val repository: IdentityVerificationApi
) : TinkoffUseCase {

    override suspend fun sendTinkoffRequest(request: TinkoffRequest) = flow {
        repository.submitTinkoffVerify(request).run {
            if (isSuccess()) emit(data.toString()) else throw APIError(getError().toString())
        }
    }
}
