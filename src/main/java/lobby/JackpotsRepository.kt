package lobby

import com.selvetia.casino.domain.enums.LobbyType
import kotlinx.coroutines.flow.Flow

/**
 * Loads the jackpots of a lobby (the common ones for a null type) into JackpotCache and emits once
 * they are written.
 */
interface JackpotsRepository {
    fun observeJackpots(type: LobbyType?): Flow<Unit>
}
