package lobby

import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType

interface LobbySectionLoader {
    /**
     * Keyed by lobby type and a primitive long id; the result is the one game.
     */
    suspend operator fun invoke(lobbyType: LobbyType, id: Long): BaseGameEntity
}
