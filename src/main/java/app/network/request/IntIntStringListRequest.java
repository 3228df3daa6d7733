/*
 * Suspending request taking a sportId, a daysCount, a categoryId string and a paramsList.
 */
package app.network.request;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface IntIntStringListRequest {
    Object execute(int sportId, int daysCount, String categoryId, List paramsList, Continuation<? super Object> continuation);
}
