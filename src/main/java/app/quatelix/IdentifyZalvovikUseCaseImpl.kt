/*
 * Runs the identification request inside a cold flow, so each collection sends it again; a
 * successful response's data passes through unconverted, and a failure surfaces as an APIError.
 */
package app.quatelix

import app.zalvovik.IdentityVerificationApi
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyZalvovikPayload
import kotlinx.coroutines.flow.flow

class IdentifyZalvovikUseCaseImpl(
    private val repository: IdentityVerificationApi
) : IdentifyZalvovikUseCase {

    override fun identifyZalvovik(payload: IdentifyZalvovikPayload) = flow {
        repository.identifyZalvovik(payload).run {
            if (isSuccess()) emit(data) else throw APIError(getError())
        }
    }
}
