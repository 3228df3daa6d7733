/*
 * Suspending call that acts on a single lobby type and takes no id.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.coroutines.Continuation;

public interface LobbyCleaner {
    Object invoke(LobbyType lobbyType, Continuation continuation);
}
