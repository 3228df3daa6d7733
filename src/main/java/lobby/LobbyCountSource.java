package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import continuation.Continuation2;

/**
 * Counts either by lobby type or by a primitive long id.
 */
public interface LobbyCountSource {
    Object getCount(LobbyType lobbyType, Continuation2 continuation);

    Object getCountById(long id, Continuation2 continuation);
}
