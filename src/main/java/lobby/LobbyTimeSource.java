package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

public interface LobbyTimeSource {
    /**
     * Lobby type first, then a primitive long id; returns a Flow.
     */
    Flow invoke(LobbyType lobbyType, long id);
}
