package app.casino.api;

import coroutines.Continuation;

/**
 * All calls suspend and identify games by a long id.
 */
public interface GameRepository {
    Object fetchGame(long gameId, Continuation cont);

    Object fetchGameUrl(long gameId, Continuation cont);

    Object fetchFavoriteGames(Continuation cont);

    Object addFavorite(long gameId, Continuation cont);

    Object removeFavorite(long gameId, Continuation cont);
}
