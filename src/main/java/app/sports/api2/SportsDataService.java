package app.sports.api2;

import kotlin.coroutines.Continuation;

/**
 * Service contract for sport data requests.
 */
public interface SportsDataService {
    /**
     * Both methods match SportsDataSource one for one, with the continuation always last.
     */
    Object fetchEvents(int Pid, int CategoryId, int marketType, long startDate, Continuation continuation);
    Object fetchSummary(int Pid, int Gid, int marketType, Continuation continuation);
}
