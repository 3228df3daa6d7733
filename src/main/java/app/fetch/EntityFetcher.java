/*
 * Continuation-passing contract that fetches a result for one external id.
 */
package app.fetch;

import kotlin.coroutines.Continuation;

public interface EntityFetcher {
    Object fetch(long externalId, Continuation continuation);
}
