package lobby

import casino.widget.GameListWithTotal
import com.selvetia.casino.domain.enums.LobbyType

interface LobbyCountLoader {
    /**
     * Keyed by lobby type and a primitive long id; the result is the games with their total.
     */
    suspend operator fun invoke(lobbyType: LobbyType, id: Long): GameListWithTotal
}
