package app.api

import ag0.Flow
import ag0.flow
import app.account2.SuspendRequestHandler
import banner.SportBannerRequest
import com.telbelia.dynamicsapi.exceptions.APIError

class SportBannerUseCaseImpl(
    private val sportBannerRepository: SuspendRequestHandler
) : ApiRequestSource {

    override suspend fun loadBanners(request: SportBannerRequest): Flow<*> = flow {
        val response = sportBannerRepository.sendRequest(request)
        if (response.isSuccess) {
            emit(response.data)
        } else {
            // A failed response ends the flow with APIError instead of emitting, so collectors
            // must catch it.
            throw APIError(response.message)
        }
    }
}
