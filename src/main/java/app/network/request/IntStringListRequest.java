/*
 * Suspending request taking a matchId, a categoryId and a paramsList.
 */
package app.network.request;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface IntStringListRequest {
    Object execute(int matchId, String categoryId, List paramsList, Continuation continuation);
}
