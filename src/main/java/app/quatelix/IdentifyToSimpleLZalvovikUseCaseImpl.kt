/*
 * Wraps the simple identification call in a cold flow: nothing is sent until a collector starts,
 * and then one string is emitted on success or an APIError is thrown to the collector.
 */
package app.quatelix

import app.zalvovik.IdentityVerificationApi
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyToSimpleLZalvovikPayload
import kotlinx.coroutines.flow.flow

class IdentifyToSimpleLZalvovikUseCaseImpl(
    private val repository: IdentityVerificationApi
) : IdentifyToSimpleLZalvovikUseCase {

    override fun identifyToSimpleL(payload: IdentifyToSimpleLZalvovikPayload) = flow {
        repository.identifySimpleZalvovik(payload).run {
            if (isSuccess()) emit(data.toString()) else throw APIError(getError().toString())
        }
    }
}
