package app.sports.api2;

import kotlin.coroutines.Continuation;

/**
 * Data source contract for sport data requests.
 */
public interface SportsDataSource {
    /**
     * Both methods match SportsDataService one for one, with the continuation always last.
     */
    Object fetchEvents(int Pid, int CategoryId, int marketType, long startDate, Continuation continuation);
    Object fetchSummary(int Pid, int Gid, int marketType, Continuation continuation);
}
