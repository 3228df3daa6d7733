package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import continuation.Continuation2;

public interface LobbyTagLoader {
    /**
     * Lobby type plus a long id; the result comes back through Object.
     */
    Object invoke(LobbyType lobbyType, long id, Continuation2 continuation);
}
