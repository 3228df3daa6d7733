package app.quatelix

import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyToSimpleLZalvovikPayload
import kotlinx.coroutines.flow.Flow

interface IdentifyToSimpleLZalvovikUseCase {
    /**
     * Emits the identifySimpleZalvovik response data converted to a string.
     */
    fun identifyToSimpleL(payload: IdentifyToSimpleLZalvovikPayload): Flow<String>
}
