package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

public interface LobbyStateSource {
    /**
     * Depends only on the lobby type and returns a Flow.
     */
    Flow invoke(LobbyType lobbyType);
}
