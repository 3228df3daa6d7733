/*
 * Wraps one suspend repository call for sport banners in a cold flow that emits the announcement
 * list on success and throws APIError with the response message otherwise.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.account2.SuspendRequestHandler
import banner.SportBannerRequest
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.home.Announce
import com.telbelia.dynamicsapi.exceptions.APIError

class SportBannerUseCaseImpl(
    private val sportBannerRepository: SuspendRequestHandler<SportBannerRequest, ResponseData<List<Announce>>>
) : ApiRequestSource {

    /**
     * Nothing runs until the flow is collected, and each collection sends the request again.
     */
    override suspend fun loadBanners(request: SportBannerRequest): Flow<*> = flow {
        val response = sportBannerRepository.sendRequest(request)
        if (response.isSuccess) {
            emit(response.data)
        } else {
            throw APIError(response.message)
        }
    }
}
