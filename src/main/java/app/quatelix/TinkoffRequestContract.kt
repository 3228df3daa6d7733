package app.quatelix

import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest
import kotlinx.coroutines.flow.Flow

interface TinkoffRequestContract {
    /**
     * Emits true once the request is accepted; a failure ends the flow with an error.
     */
    fun sendTinkoffRequest(request: TinkoffRequest): Flow<Boolean>
}
