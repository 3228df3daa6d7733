package garririo

import com.telbelia.dynamicsapi.data.request.player.account.DeleteAccountPayload
import kotlinx.coroutines.flow.Flow

/** Closes the player's account; emits true once it is closed. */
interface DeleteAccountUseCase {
    operator fun invoke(payload: DeleteAccountPayload): Flow<Boolean>
}
