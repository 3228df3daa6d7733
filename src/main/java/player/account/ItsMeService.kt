package player.account

import kotlinx.coroutines.flow.Flow

/**
 * Sends the itsme registration form; the flow emits true once the server accepts it.
 */
interface ItsMeService {
    fun observeItsMe(itsMeBody: Map<String, String>): Flow<Boolean>
}
