package app.lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.coroutines.Continuation;

public interface LobbyFetcher {
    /**
     * Continuation comes last, so Kotlin callers can treat this as a suspending call.
     */
    Object fetchLobby(LobbyType type, long id, Continuation continuation);
}
