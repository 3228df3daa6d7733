package app.casino.api;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every call suspends: the continuation comes last. Games are named by the lobby's id and the
 * game's id.
 */
public interface LobbyRemoteSource {

    Object addLike(long lobbyId, long gameId, Continuation<? super Boolean> cont);

    Object fetchFavoriteAndLikedGames(LobbyType lobbyType, Continuation<? super Unit> cont);

    Object removeLike(long lobbyId, long gameId, Continuation<? super Boolean> cont);

    Object addFavorite(long lobbyId, long gameId, Continuation<? super Boolean> cont);

    Object removeFavorite(long lobbyId, long gameId, Continuation<? super Boolean> cont);
}
