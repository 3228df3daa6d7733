package lobby

import com.selvetia.casino.domain.enums.LobbyType

interface LobbyEventLoader {
    /**
     * Keyed by lobby type and a primitive long id; the result is the widget's items.
     */
    suspend operator fun invoke(lobbyType: LobbyType, id: Long): List<*>
}
