package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import continuation.Continuation2;

public interface LobbyToggleSource {
    /**
     * Signature matches LobbyRefreshSource.invoke; flag is the first argument.
     */
    Object invoke(boolean flag, LobbyType lobbyType, long id, Continuation2 continuation);
}
