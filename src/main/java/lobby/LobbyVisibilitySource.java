package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

public interface LobbyVisibilitySource {
    /**
     * Lobby type plus a flag; returns a Flow without a continuation.
     */
    Flow invoke(LobbyType lobbyType, boolean flag);
}
