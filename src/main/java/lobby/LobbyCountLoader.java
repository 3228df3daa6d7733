package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.coroutines.Continuation;

public interface LobbyCountLoader {
    /**
     * Keyed by lobby type and a primitive long id; the result is an Object.
     */
    Object invoke(LobbyType lobbyType, long id, Continuation continuation);
}
