/*
 * Contract that fetches by a long id through a Kotlin Continuation, returning Object.
 */
package app.lobby;

import kotlin.coroutines.Continuation;

public interface IdFetcher {
    Object fetchById(long id, Continuation continuation);
}
