package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

public interface LobbyIndexSource {
    /**
     * Lobby type comes first, then a primitive int index.
     */
    Flow invoke(LobbyType lobbyType, int index);
}
