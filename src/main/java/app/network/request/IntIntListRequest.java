/*
 * Suspending request taking a sportId, a daysCount and an ids list.
 */
package app.network.request;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface IntIntListRequest {
    Object execute(int sportId, int daysCount, List ids, Continuation<? super Object> continuation);
}
