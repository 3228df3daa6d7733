package app.network.request;

import java.util.List;

import coroutines.Continuation2;

public interface IntIntListRequest {
    /**
     * Continuation-style request for sportId and daysCount, narrowed by a list of ids.
     */
    Object execute(int sportId, int daysCount, List ids, Continuation2 continuation);
}
