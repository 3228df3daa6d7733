/*
 * Suspend-style like and favorite toggles keyed by game id, each yielding a Boolean, plus a
 * lobby-product refresh yielding Unit.
 */
package app.casino.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GameRepository {
    Object likeProduct(long gameId, Continuation<? super Boolean> cont);

    Object unlikeProduct(long gameId, Continuation<? super Boolean> cont);

    Object refreshLobbyProducts(Continuation<? super Unit> cont);

    Object addFavorite(long gameId, Continuation<? super Boolean> cont);

    Object removeFavorite(long gameId, Continuation<? super Boolean> cont);
}
