package app.data.source;

import java.util.List;

import coroutine.SuspendContinuation;

public interface ResultsDataSource {

    /**
     * filterKey picks the results to fetch; the continuation carries the call.
     */
    Object fetchData(String filterKey, SuspendContinuation continuation);

    List sliceItems(List items, int listOrder);
}
