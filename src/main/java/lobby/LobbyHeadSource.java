package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import continuation.Continuation2;

public interface LobbyHeadSource {
    /**
     * Needs only the lobby type; no id is passed.
     */
    Object invoke(LobbyType lobbyType, Continuation2 continuation);
}
