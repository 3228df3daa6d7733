/*
 * Two suspending count lookups, one by lobby type and one by long id.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.coroutines.Continuation;

public interface LobbyCountSource {
    Object getCount(LobbyType lobbyType, Continuation continuation);

    Object getCountById(long id, Continuation continuation);
}
