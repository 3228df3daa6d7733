package app.network.source;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * The prematch feed's three flow factories: the championships search, the events search and the
 * top prematch matches.
 */
public interface DataSourceProvider {
    Flow searchEventsChampionships(String searchKey, int eventCount, int topLeagueCount);
    Flow searchEvents(String searchKey, int eventCount, int topLeagueCount);
    Flow getTopMatchesPrematch(int sportId, int languageId, String countryCode, List<Integer> stakeTypes);
}
