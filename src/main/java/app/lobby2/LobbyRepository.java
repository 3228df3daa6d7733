package app.lobby2;

import com.selvetia.casino.domain.enums.LobbyType;

import coroutines.Continuation;

/**
 * Both loaders take a continuation and return Object, so the loaded lobby may arrive through the
 * continuation rather than the return value.
 */
public interface LobbyRepository {
    Object loadLobby(LobbyType type, Continuation continuation);
    Object loadLobbyById(long id, Continuation continuation);
}
