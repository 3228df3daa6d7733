package app.casino.api;

import com.selvetia.casino.domain.enums.LobbyType;

import coroutines.Continuation;

/**
 * Every call suspends: the continuation comes last and the result returns as Object.
 */
public interface LobbyRemoteSource {

    Object fetchGames(long categoryId, long providerId, Continuation cont);

    Object fetchLobbyCategories(LobbyType lobbyType, Continuation cont);

    Object fetchGroups(long currencyId, long groupId, Continuation cont);

    Object fetchCategoryGames(long categoryId, long providerId, Continuation cont);

    Object fetchProviders(long currencyId, long gameId, Continuation cont);
}
