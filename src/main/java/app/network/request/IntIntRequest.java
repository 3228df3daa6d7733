/*
 * Suspending request keyed by leagueId and sportId, resumed through a continuation.
 */
package app.network.request;

import kotlin.coroutines.Continuation;

public interface IntIntRequest {

    Object execute(int leagueId, int sportId, Continuation<? super Object> continuation);
}
