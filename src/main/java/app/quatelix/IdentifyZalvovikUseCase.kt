/*
 * Declares the contract for submitting a full identification payload as a flow.
 */
package app.quatelix

import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyZalvovikPayload
import kotlinx.coroutines.flow.Flow

interface IdentifyZalvovikUseCase {
    fun identifyZalvovik(payload: IdentifyZalvovikPayload): Flow<Any?>
}
