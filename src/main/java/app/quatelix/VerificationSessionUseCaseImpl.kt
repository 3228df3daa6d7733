/*
 * Opens a verification session when the returned flow is collected, then emits the response data
 * as a string, or throws an APIError built from the error on failure.
 */
package app.quatelix

import app.zalvovik.IdentityVerificationApi
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.response.zalvovik.channels.VerificationSessionRequest
import kotlinx.coroutines.flow.flow

class VerificationSessionUseCaseImpl(
    private val repository: IdentityVerificationApi
) : VerificationSessionUseCase {

    override fun createSession(request: VerificationSessionRequest) = flow {
       repository.startVerificationSession(request).run {
           if (isSuccess()) emit(data.toString()) else throw APIError(getError())
       }
    }
}
