/*
 * Suspending call with a lobby type and a long id argument.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.coroutines.Continuation;

public interface LobbyTagLoader {
    Object invoke(LobbyType lobbyType, long id, Continuation continuation);
}
