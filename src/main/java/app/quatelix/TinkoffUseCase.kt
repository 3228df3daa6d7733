/*
 * Declares how a Tinkoff verification request becomes a flow of strings.
 */
package app.quatelix

import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest
import kotlinx.coroutines.flow.Flow

interface TinkoffUseCase {
    suspend fun sendTinkoffRequest(request: TinkoffRequest): Flow<String>
}
