/*
 * Suspending call that receives a lobby type together with a raw list.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface LobbyFilterSaver {
    Object invoke(LobbyType lobbyType, List list, Continuation continuation);
}
