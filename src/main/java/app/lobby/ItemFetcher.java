/*
 * Contract that fetches a count of items for a long id through a Continuation.
 */
package app.lobby;

import kotlin.coroutines.Continuation;

public interface ItemFetcher {
    Object fetchItems(long id, int count, Continuation continuation);
}
